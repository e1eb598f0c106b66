package com.jaltato.customer.utils

/** What a confirmation dialog asks about. */
enum class ConfirmationDialogAction { CANCEL_SHIPMENT, BLACK_LISTED_RECEIVER }

/** Told when the user confirms a dialog shown by JaltaToActivity.showConfirmationDialog. */
interface ConfirmationDialogActionListener {
    fun confirmAction(data: Any, action: ConfirmationDialogAction)
}
