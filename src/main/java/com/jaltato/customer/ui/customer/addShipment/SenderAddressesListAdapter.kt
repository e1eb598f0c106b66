/*
 * Lists address books as radio rows and exposes the one checked as selectedItem; a null list shows
 * no rows. Checking a radio stores that book and posts a full rebind, so every other row redraws
 * unchecked. A row's edit button dismisses the dialog that holds the list before calling
 * editAddressBook.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook

/**
 * The customer's sender addresses, one pickable at a time. An address's edit button closes the
 * list's dialog and tells the listener.
 */
class SenderAddressesListAdapter(
    addressBooks: List<AddressBook>?,
    private val listener: OnAddressBookEditClick,
    private val dialog: AlertDialog
) : RecyclerView.Adapter<SenderAddressesListAdapter.ViewHolder>() {

    private val addressBooks = addressBooks.orEmpty()
    var selectedItem: AddressBook? = null
        private set

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radio: RadioButton = view.findViewById(R.id.radio_sender_address)!!
        val address: TextView = view.findViewById(R.id.text_sender_address)!!
        val edit: View = view.findViewById(R.id.button_edit_sender_address)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sender_address, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = addressBooks[position]
        holder.radio.text = if (book.businessName.isNullOrEmpty()) book.fullName else "${book.fullName} - ${book.businessName}"
        holder.address.text = book.address?.toStringAddress()
        // The old listener is cleared first, so setting isChecked on a recycled row does not fire
        // a selection for the book now bound to it.
        holder.radio.setOnCheckedChangeListener(null)
        holder.radio.isChecked = book == selectedItem
        holder.radio.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                selectedItem = book
                // The rebind is posted to the row's view, so it runs after the current click
                // finishes rather than inside it.
                holder.itemView.post { notifyDataSetChanged() }
            }
        }
        holder.edit.setOnClickListener {
            dialog.dismiss()
            listener.editAddressBook(book)
        }
    }

    override fun getItemCount() = addressBooks.size
}
