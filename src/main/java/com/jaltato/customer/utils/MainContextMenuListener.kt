package com.jaltato.customer.utils

/** The customer options menu's actions. */
interface MainContextMenuListener {
    fun logout()
    fun openPaymentsActivity()
    fun openAskForDriverDialog()
}
