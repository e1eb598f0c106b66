/*
 * Loads the vehicle types allowed for a service type, stores them on the fragment as lookups,
 * preselects the first one and builds the dropdown. When the caller passes a vehicle type id, the
 * matching lookup is applied after the default selection and the dropdown are in place. Failures
 * are logged and reported through showVehicleTypesError.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddShipmentFragment.fetchVehicleTypes(serviceTypeId: Long, vehicleTypeId: Long?) {
    try {
        val response = ApiAdapter.getApiClient().getVehicleWithServiceType(serviceTypeId)
        if (response != null && response.isSuccessful && response.body() != null) {
            // mapNotNull drops any element whose lookup conversion returns null.
            vehicleTypesList = ArrayList(response.body()!!.mapNotNull { vehicleType ->
                getVehicleTypeLookup(vehicleType!!)
            })
            // An empty list makes this index throw, and the catch below then reports the
            // exception.
            selectedVehicleType = vehicleTypesList[0]
            binding.etVehicleTypes.editText.setText(selectedVehicleType?.value)
            binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL

            withContext(Dispatchers.Main) {
                setupVehicleTypesDropdown()
            }

            if (vehicleTypeId != null) {
                // Keys are strings, so the id is compared as text: id 7 matches key "7". If
                // nothing matches, the first type stays selected.
                vehicleTypesList.firstOrNull { it.key == vehicleTypeId.toString() }?.let { lookup ->
                    withContext(Dispatchers.Main) {
                        applyVehicleTypeSelection(lookup)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showVehicleTypesError(e)
        }
    }
}
