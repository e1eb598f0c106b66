package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

/**
 * Display a service types load error, falling back to the stack trace
 * when the exception has no message.
 */
fun AddShipmentFragment.showServiceTypesError(e: Exception) {
    val message = e.message
    // An empty message counts as missing, so the stack trace is shown instead of a blank error.
    if (message != null && message.isNotEmpty()) {
        Helper.showErrorMessage(requireActivity(), e.message)
    } else {
        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
    }
}
