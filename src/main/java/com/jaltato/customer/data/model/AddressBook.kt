/*
 * A saved contact and its address that dropdowns show through toString: fullName and phone1 joined
 * by " - ", skipping either one if null.
 */
package com.jaltato.customer.data.model

data class AddressBook(
    var fullName: String? = null,
    var businessName: String? = null,
    var phone1: String? = null,
    var address: Address? = null,
    override var id: Long = 0,
    var email: String? = null,
    var blackListStatus: String? = null,
    var type: String? = null
) : DropdownItem() {
    override fun toString(): String = listOfNotNull(fullName, phone1).joinToString(" - ")
}
