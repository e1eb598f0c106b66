/*
 * Prepares the service type dropdown. It reveals both vehicle type containers, shows the current
 * selectedServiceType value in the service type field, and binds serviceTypesListDynamic to the
 * returned recycler, passing in the fragment and the SERVICE_TYPES tag.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler

fun AddShipmentFragment.setupServiceTypesDropdown(): DropdownListRecycler {
    binding.containerVehicleType.visibility = View.VISIBLE
    binding.containerVehicleTypeDropdown.visibility = View.VISIBLE
    binding.etServiceTypes.editText.setText(selectedServiceType?.value)
    // TYPE_NULL turns off keyboard input, so the text changes through code such as
    // applyServiceTypeSelection rather than through typing.
    binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
    return binding.dropdownServiceType.rvDropdownList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = DropdownListAdapter(
            serviceTypesListDynamic,
            this@setupServiceTypesDropdown,
            DropdownTag.SERVICE_TYPES
        )
    }
}
