/*
 * Each add-shipment test goes through openAddShipment first, since pick and type act on views of
 * the fragment it returns. It waits until three parcel types and the default sender's name are
 * bound, so a test starts from a form whose data has loaded.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.robolectric.Robolectric

/** Opens the add-shipment screen as a user does, and picks and types on it. */
abstract class AddShipmentTest : StandInTest() {

    /** Opens the screen from the bottom bar, with the stored customer changed by [customer] first. */
    fun openAddShipment(customer: GetCustomerInfoResponse.() -> Unit = {}): Pair<MainActivity, AddShipmentFragment> {
        val activity = startDashboard()
        // The customer is changed and saved after the dashboard starts but before the screen is
        // selected, so the screen opens after the altered copy is stored.
        SharedPreferenceWrapper.saveCustomerInfo(SharedPreferenceWrapper.getCustomerInfo().apply(customer))
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.addShipmentFragment
        idleUntil("the add-shipment screen") { activity.currentScreen() is AddShipmentFragment }
        val fragment = activity.currentScreen() as AddShipmentFragment
        idleUntil("the parcel types and the default sender") {
            fragment.binding.rvParcelTypes.adapter?.itemCount == 3 && fragment.binding.textSelectedSenderAddressName.text.isNotEmpty()
        }
        return activity to fragment
    }

    fun RecyclerView.pick(text: String) {
        // A fixed 1000 by 2000 measure and layout gives the list a size before a holder is bound
        // against it.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        val adapter = adapter as DropdownListAdapter
        // Items match on their toString; a text that no item has gives position -1.
        val position = adapter.items.indexOfFirst { it.toString() == text }
        // The test builds and binds a holder of its own instead of using a laid-out child, so an
        // item off screen can be picked too; the click then runs the listener set while binding.
        val holder = adapter.createViewHolder(this, 0)
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    fun OutlinedFormEditText.type(text: String) {
        // The inner edit text takes focus before the text is set, as when a user taps the field
        // first.
        editText.requestFocus()
        setText(text)
    }

}
