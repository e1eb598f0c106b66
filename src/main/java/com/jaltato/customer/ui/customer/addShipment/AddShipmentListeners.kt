package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.ParcelType

/** Told when a sender address's edit button is tapped in the sender addresses list. */
interface OnAddressBookEditClick {
    fun editAddressBook(addressBook: AddressBook)
}

/** Told when an item row of the shipment is deleted. */
interface OnShipmentItemDeleteClick {
    fun deleteShipmentItem()
}

/** Told which parcel type was picked in the parcel types list. */
interface ParcelTypeListListener {
    fun onParcelTypeSelect(parcelType: ParcelType?)
}
