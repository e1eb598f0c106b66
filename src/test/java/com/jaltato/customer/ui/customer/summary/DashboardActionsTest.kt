/*
 * These Robolectric tests tap the dashboard's cards, toolbar icons and options menu in
 * MainActivity and check what each one opens: the filtered shipments list, the COD reports, the
 * notifications sheet, the profile sheet, the payments activity, the driver-request dialog and
 * logout. Each test starts from startDashboard. Screens that load data are awaited with idleUntil
 * before their rows or fields are read. Menu options are chosen through the latest popup's item
 * listener, and the server's recorded requests confirm what was sent.
 */
package com.jaltato.customer.ui.customer.summary

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.reports.ReportsFragment
import com.jaltato.customer.ui.customer.shipments.ShipmentsFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** What the dashboard's cards, toolbar and options menu open (jobs 5 to 8). */
@RunWith(RobolectricTestRunner::class)
class DashboardActionsTest : StandInTest() {

    /**
     * Gives one string per laid-out row, made of every TextView under that row, depth first,
     * joined with spaces, so one row can be matched against several fields at once.
     */
    private fun RecyclerView.rowTexts(): List<String> {
        measure(0, 0)
        // Only rows that fit this 1000 by 4000 box become children, and only those are read.
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { row ->
            val texts = mutableListOf<String>()
            fun collect(v: View) {
                if (v is TextView) texts.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(getChildAt(row))
            texts.joinToString(" ")
        }
    }

    @Test
    fun statusCardOpensItsShipmentsAndCodCardOpensTheReports() {
        val activity = startDashboard()
        activity.findViewById<View>(R.id.dash_item_pending_shipments)!!.performClick()
        // The list fills after its data arrives, so the test waits for both rows before checking
        // the stored filter.
        idleUntil("the pending shipments") {
            (activity.currentScreen() as? ShipmentsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 2
        }
        // After a click on the pending card, PENDING is the stored filter status.
        assertEquals("PENDING", SharedPreferenceWrapper.getFilterStatus())
        val rows = activity.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!.rowTexts()
        // Barcode, receiver and COD with the shekel sign are matched as separate pieces of one
        // joined row. The full list of rows is the failure message.
        assertTrue(rows.toString(), rows.any { it.contains("NW1001") && it.contains("Omar Saleh") && it.contains("120 \u20aa") })

        activity.onBackPressedDispatcher.onBackPressed()
        // The wait also needs the COD card's view, because the summary fragment can be current
        // before its layout is back.
        idleUntil("the dashboard again") { activity.currentScreen() is SummaryFragment && activity.findViewById<View>(R.id.dash_item_cod_at_hand) != null }
        activity.findViewById<View>(R.id.dash_item_cod_at_hand)!!.performClick()
        idleUntil("the COD reports") {
            (activity.currentScreen() as? ReportsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 5
        }
    }

    @Test
    fun bellShowsTheNotificationsAndTheUnreadCount() {
        val activity = startDashboard()
        activity.findViewById<View>(R.id.image_notification_bell)!!.performClick()
        // The sheet is found by its class's qualified name as tag. The wait holds until its view
        // exists, because a fragment shown from a click gets its view only after the main looper
        // runs.
        idleUntil("the notifications") { activity.supportFragmentManager.findFragmentByTag(NotificationsBottomSheet::class.qualifiedName)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(NotificationsBottomSheet::class.qualifiedName)!!.requireView()
        // There are two notifications and one of them is unread.
        assertEquals("1 unread", sheet.findViewById<TextView>(R.id.text_unread_notifications_count)!!.text.toString())
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.rv_notifications)!!.adapter!!.itemCount)
        // The empty-state container is hidden once there are notifications.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.container_no_notification)!!.visibility)
    }

    @Test
    fun profileImageShowsTheStoredCustomer() {
        val activity = startDashboard()
        activity.findViewById<View>(R.id.image_bar_profile)!!.performClick()
        // The profile opens as a dialog, not a fragment, so it is read at once from the latest
        // dialog Robolectric tracked.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Lina Haddad", sheet.findViewById<TextView>(R.id.text_profile_name)!!.text.toString())
        assertEquals("0599000111", sheet.findViewById<TextView>(R.id.text_profile_phone)!!.text.toString())
        assertEquals("Main St 4, Al-Bireh, Ramallah, Central", sheet.findViewById<TextView>(R.id.text_profile_address)!!.text.toString())
    }

    /**
     * Opens the options popup, then calls its item listener directly with the item of that id
     * instead of tapping a drawn row. Each call opens a fresh popup, so several calls can follow
     * one another.
     */
    private fun MainActivity.chooseOption(itemId: Int) {
        findViewById<View>(R.id.button_options)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
    }

    @Test
    fun optionsMenuLogsOutOpensPaymentsAndAsksForADriver() {
        val activity = startDashboard()
        activity.chooseOption(R.id.action_payments)
        // Robolectric records the started intent without running it, so the payments activity is
        // built from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerPaymentsActivity::class.java.name, started.component!!.className)
        val payments = Robolectric.buildActivity(CustomerPaymentsActivity::class.java, started).setup().get()
        idleUntil("the payments") { payments.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 2 }

        activity.chooseOption(R.id.action_ask_for_driver)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.et_pickups_count)!!.setText("3")
        dialog.findViewById<EditText>(R.id.et_driver_notes)!!.setText("Back door")
        // The body the server records carries pickupsCount as a number and notes as text, which
        // the next assertions read back.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the driver request") { server.driverRequests.size == 1 }
        assertEquals(3, server.driverRequests[0].get("pickupsCount").asInt)
        assertEquals("Back door", server.driverRequests[0].get("notes").asString)

        // Logout comes last because it finishes the activity. The server then counts one logout
        // and the stored company info reads null.
        activity.chooseOption(R.id.action_logout)
        idleUntil("the logout") { activity.isFinishing }
        assertEquals(1, server.logouts())
        assertEquals(null, SharedPreferenceWrapper.getCompanyInfo())
    }
}
