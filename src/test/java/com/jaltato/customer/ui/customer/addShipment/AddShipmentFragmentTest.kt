package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-shipment screen (jobs 9 to 19). */
@RunWith(RobolectricTestRunner::class)
class AddShipmentFragmentTest : StandInTest() {

    fun openAddShipment(): Pair<MainActivity, AddShipmentFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the dashboard") { activity.findViewById<TextView>(R.id.text_total_shipments_count)?.text?.isNotEmpty() == true }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.addShipmentFragment
        idleUntil("the add-shipment screen") { activity.currentScreen() is AddShipmentFragment }
        val fragment = activity.currentScreen() as AddShipmentFragment
        idleUntil("the parcel types and the default sender") {
            fragment.binding.rvParcelTypes.adapter?.itemCount == 3 && fragment.binding.textSelectedSenderAddressName.text.isNotEmpty()
        }
        return activity to fragment
    }

    @Test
    fun screenOpensWithTheStandInsListsAndDefaultSender() {
        val (activity, fragment) = openAddShipment()
        val b = fragment.binding
        assertEquals("Lina Haddad - Lina Crafts", b.textSelectedSenderAddressName.text.toString())
        assertEquals("Cash on delivery", b.etShipmentTypes.text)
        assertEquals("Cash", b.etCodMethods.text)
        assertEquals("Standard", b.etServiceTypes.text)
        assertEquals(activity.getString(R.string.title_create_new_shipment), b.toolbarAddShipment.textHeader.text.toString())
    }
}
