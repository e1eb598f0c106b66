/*
 * Shows an alert titled with the receiver's full name, saying whether the receiver is blacklisted,
 * with an OK button that only closes it.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.utils.BlackListStatus

/** Shows how the company rates a receiver: blacklisted or not. */
class ReceiverAddressBookRatingDialog(private val context: Context, private val addressBook: AddressBook?) {

    fun showDialog() {
        // Only a status equal to BLACK_LIST's name counts as blacklisted; a null book, a null
        // status or any other status shows not blacklisted.
        val rating = if (addressBook?.blackListStatus == BlackListStatus.BLACK_LIST.name) R.string.msg_receiver_black_listed
        else R.string.msg_receiver_not_black_listed
        AlertDialog.Builder(context)
            .setTitle(addressBook?.fullName)
            .setMessage(rating)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
