package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.data.model.Lookup

/**
 * Apply a [Lookup] as the selected service type:
 * - updates [binding.etServiceTypes] text + locks editText input
 * - stores value in [selectedServiceType]
 */
fun AddShipmentFragment.applyServiceTypeSelection(specificServiceType: Lookup?) {
    binding.etServiceTypes.editText.setText(specificServiceType?.value)
    // Input is locked again on every selection, so the field stays non-typeable.
    binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
    // A null lookup clears both the shown text and the stored selection.
    selectedServiceType = specificServiceType
}
