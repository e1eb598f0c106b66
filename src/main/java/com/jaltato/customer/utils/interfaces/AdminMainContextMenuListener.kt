package com.jaltato.customer.utils.interfaces

/** The admin options menu's actions. */
interface AdminMainContextMenuListener {
    fun logout()
}
