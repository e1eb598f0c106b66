package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.data.model.Lookup

/**
 * Apply a [Lookup] as the selected vehicle type:
 * - updates [binding.etVehicleTypes] text + locks editText input
 * - stores value in [selectedVehicleType]
 */
fun AddShipmentFragment.applyVehicleTypeSelection(specificVehicleType: Lookup?) {
    binding.etVehicleTypes.editText.setText(specificVehicleType?.value)
    // Input is locked again on every selection, so the field stays non-typeable.
    binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL
    // A null lookup clears both the shown text and the stored selection.
    selectedVehicleType = specificVehicleType
}
