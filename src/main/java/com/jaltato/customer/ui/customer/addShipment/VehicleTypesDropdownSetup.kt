/*
 * Binds vehicleTypesList to the vehicle type dropdown recycler with a vertical LinearLayoutManager
 * and the VEHICLE_TYPES tag, then returns that recycler. Unlike the service type setup, it changes
 * no visibility or field text.
 */
package com.jaltato.customer.ui.customer.addShipment

import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler

fun AddShipmentFragment.setupVehicleTypesDropdown(): DropdownListRecycler {
    return binding.dropdownVehicleType.rvDropdownList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = DropdownListAdapter(
            vehicleTypesList,
            this@setupVehicleTypesDropdown,
            DropdownTag.VEHICLE_TYPES
        )
    }
}
