/*
 * Checks the tracking bottom sheet that opens from the customer dashboard. Every test starts the
 * dashboard with startDashboard, and most track a barcode through the toolbar field with track().
 * The sheet is found by its class's qualified name, which is the tag it is shown under, and detail
 * rows are read through each row's text_item view. Clipboard contents are read from the system
 * service and popup menus through Robolectric's popup shadow. The cases are a found shipment, a
 * sheet built with no nodes, attachments for a logged-in session, and three kinds of failed
 * tracking.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.StandInTest
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.SharedPreferenceWrapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Tracking a barcode from the dashboard's toolbar (jobs 3 and 4). */
@RunWith(RobolectricTestRunner::class)
class ShipmentTrackBottomSheetTest : StandInTest() {

    /**
     * Setting the text and sending IME_ACTION_DONE acts as the user pressing done on the keyboard,
     * which is what starts tracking.
     */
    private fun MainActivity.track(barcode: String) {
        val field = findViewById<EditText>(R.id.et_track_barcode)!!
        field.setText(barcode)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Null until the sheet is added and its view created, so it also serves as a wait condition.
     */
    private fun MainActivity.sheet(): View? =
        supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName)?.view

    private fun View.row(id: Int): String = findViewById<View>(id)!!.findViewById<TextView>(R.id.text_item)!!.text.toString()

    @Test
    fun trackedBarcodeShowsItsStepsAndDetailsAndCopies() {
        val activity = startDashboard()
        activity.track("NW1003")
        idleUntil("the tracking sheet") { activity.sheet() != null }
        val sheet = activity.sheet()!!
        // Two tracking steps are expected for this shipment.
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.rv_track_nodes)!!.adapter!!.itemCount)
        assertEquals("NW1003", sheet.row(R.id.item_detail_shipment_id))
        assertEquals("Omar Saleh", sheet.row(R.id.item_detail_receiver_name).trim())
        assertEquals("0597000222", sheet.row(R.id.item_detail_driver_phone))
        assertEquals("75.5 \u20aa", sheet.row(R.id.item_detail_cod))
        assertEquals("DELIVERED", sheet.row(R.id.item_package_status))
        // the cost shows only to a logged-in session
        assertEquals(View.GONE, sheet.findViewById<LinearLayout>(R.id.item_detail_money_container)!!.visibility)

        // The copy button inside the shipment id row puts that row's text on the clipboard.
        sheet.findViewById<View>(R.id.item_detail_shipment_id)!!.findViewById<View>(R.id.button_copy)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("NW1003", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun sheetWithoutAPackageCopiesEmptyTexts() {
        val activity = startDashboard()
        val sheet = ShipmentTrackBottomSheet()
        // An empty node list under the nodes key gives the sheet no package to show.
        sheet.arguments = Bundle().apply { putParcelableArrayList(BundleKeys.NODES_KEY.toString(), arrayListOf<TrackNode>()) }
        sheet.show(activity.supportFragmentManager, "sheet")
        idleUntil("the sheet") { sheet.view != null }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy button still works and puts an empty text on the clipboard rather than
        // failing.
        for (row in listOf(R.id.item_detail_receiver_phone, R.id.item_detail_shipment_id)) {
            sheet.requireView().findViewById<View>(row)!!.findViewById<View>(R.id.button_copy)!!.performClick()
            assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun contextMenuShowsThePackagesAttachments() {
        val activity = startDashboard()
        // Saving a login with a token after the dashboard has started is what makes the cost
        // container visible below.
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse(token = "session"))
        // A package with two attachments is added to the server so the sheet's context menu has
        // something to list.
        server.addSeedPackage(JsonParser.parseString("""{"barcode": "NW2001", "status": "PENDING", "daysAgo": 0, "cod": 10,
            "senderAddressBook": 1, "receiverAddressBook": 10, "attachments": ["http://files/a.jpg", "http://files/b.jpg"]}""").asJsonObject)
        activity.track("NW2001")
        idleUntil("the tracking sheet") { activity.sheet() != null }
        assertEquals(View.VISIBLE, activity.sheet()!!.findViewById<View>(R.id.item_detail_money_container)!!.visibility)
        activity.sheet()!!.findViewById<View>(R.id.button_context_menu)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.show_attachments))
        idleUntil("the attachments") {
            activity.supportFragmentManager.findFragmentByTag("AttachmentsBottomSheet")?.view != null
        }
        // The attachments sheet's root is a LinearLayout with one TextView per attachment, so
        // child 1 holds the second one.
        val list = activity.supportFragmentManager.findFragmentByTag("AttachmentsBottomSheet")!!.requireView() as LinearLayout
        assertEquals("http://files/b.jpg", (list.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun failedTrackingShowsTheServersMessageOrTheGeneralErrorOrTheConnectionError() {
        val activity = startDashboard()
        // An unknown barcode brings back the server's own message as the alert text.
        activity.track("NOPE")
        idleUntil("the error") { latestAlertMessage() != null }
        assertEquals("No shipment has this barcode", latestAlertMessage())

        // A separate MockWebServer answers with a 502 and an HTML body. Pointing the base URL
        // property at it sends the next request there, and the screen falls back to the general
        // error.
        val plain = MockWebServer()
        plain.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))
        plain.start()
        System.setProperty(ApiAdapter.BASE_URL_PROPERTY, plain.url("/").toString())
        activity.track("NW1001")
        idleUntil("the general error") { latestAlertMessage() == activity.getString(R.string.error_general) }
        plain.shutdown()

        // Offline, the connection error is asserted with no wait, so it must already be shown when
        // the track call returns.
        goOffline()
        activity.track("NW1001")
        assertEquals(activity.getString(R.string.error_check_internet_connection), latestAlertMessage())
    }
}
