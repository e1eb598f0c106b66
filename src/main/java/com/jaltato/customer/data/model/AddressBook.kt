package com.jaltato.customer.data.model

data class AddressBook(
    override var id: Long = 0,
    var fullName: String? = null,
    var businessName: String? = null,
    var phone1: String? = null,
    var email: String? = null,
    var address: Address? = null,
    var blackListStatus: String? = null,
    var type: String? = null
) : DropdownItem() {
    override fun toString(): String = listOfNotNull(fullName, phone1).joinToString(" - ")
}
