/*
 * Runs the add-shipment screen's dialogs, external activities and submission end to end under
 * Robolectric: the sender address dialog, image picking and capture, invoice scanning, the map
 * location, and creating, editing and cancelling. Dialog views are reached through the latest
 * showing AlertDialog, and rows of any RecyclerView through rows(), which forces a layout so that
 * child views exist. Activities the screen starts are read from the activity's shadow. The test
 * builds them itself when their own behaviour matters and feeds their results back with
 * receiveResult. Saved shipments are checked by calling the API client directly inside
 * runBlocking.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.ui.customer.shipments.ShipmentsFragment
import com.jaltato.customer.ui.customer.summary.SummaryFragment
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The add-shipment screen's sender, images, scan, map and its create, edit and cancel (jobs 12, 15 to 19). */
@RunWith(RobolectricTestRunner::class)
class AddShipmentSubmitTest : AddShipmentTest() {

    /**
     * Null when there is no dialog or the latest one has been dismissed, so a wait on it only ends
     * when a showing dialog holds the wanted view.
     */
    private fun latestDialogView(id: Int): View? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /**
     * Width is fixed at 1000 and height allowed up to 3000 so the rows fit. After layout, the
     * children are the bound rows, in adapter order while nothing is scrolled.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, 3000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun senderIsSwitchedAndAddressesAreAddedAndEdited() {
        val (_, fragment) = openAddShipment()
        val b = fragment.binding
        b.buttonSwitchSender.performClick()
        idleUntil("the sender addresses") { latestDialogView(R.id.rv_sender_addresses) != null }
        // Done with no row selected does not close the dialog but shows a toast.
        latestDialogView(R.id.button_done)!!.performClick()
        assertEquals("please select an item", ShadowToast.getTextOfLatestToast())
        (latestDialogView(R.id.rv_sender_addresses) as RecyclerView).rows()[1].findViewById<RadioButton>(R.id.radio_sender_address)!!.performClick()
        // Choosing row 1 and then done puts that address on the form.
        latestDialogView(R.id.button_done)!!.performClick()
        assertEquals("Rafidia, Nablus", b.textSelectedSenderAddressAddress.text.toString())

        b.buttonSwitchSender.performClick()
        idleUntil("the sender addresses") { latestDialogView(R.id.rv_sender_addresses) != null }
        // Add address switches to an empty form, and done on it flags the name as required.
        latestDialogView(R.id.button_add_address)!!.performClick()
        (latestDialogView(R.id.button_done)!!).performClick()
        assertEquals(fragment.getString(R.string.error_field_required), (latestDialogView(R.id.et_sender_name) as OutlinedFormEditText).error)
        (latestDialogView(R.id.et_sender_name) as OutlinedFormEditText).setText("Lina Haddad")
        (latestDialogView(R.id.et_mobile_number) as OutlinedFormEditText).setText("0599000113")
        (latestDialogView(R.id.et_address_description) as OutlinedFormEditText).setText("Hill Rd 1")
        (latestDialogView(R.id.et_address) as OutlinedFormEditText).setText("Asira")
        // Typing the address opens a village dropdown inside the dialog, which is waited for and
        // picked before saving.
        val villages = latestDialogView(R.id.dropdown_addresses)!!.findViewById<RecyclerView>(R.id.rv_dropdown_list)!!
        idleUntil("the villages found") { villages.visibility == View.VISIBLE }
        villages.pick("Asira, Nablus")
        // Saving returns to the address list, now three entries long with the new address last.
        latestDialogView(R.id.button_done)!!.performClick()
        idleUntil("the sender addresses again, with the new one") {
            (latestDialogView(R.id.rv_sender_addresses) as? RecyclerView)?.adapter?.itemCount == 3
        }

        val rows = (latestDialogView(R.id.rv_sender_addresses) as RecyclerView).rows()
        // Edit on the new row reopens the form filled with its saved values. Renaming it and
        // saving updates that row's radio label.
        rows[2].findViewById<View>(R.id.button_edit_sender_address)!!.performClick()
        assertEquals("Asira, Nablus", (latestDialogView(R.id.et_address) as OutlinedFormEditText).text)
        (latestDialogView(R.id.et_sender_name) as OutlinedFormEditText).setText("Lina H.")
        latestDialogView(R.id.button_done)!!.performClick()
        // rows() lays the list out again on each check, so the wait sees rows bound after the
        // refresh.
        idleUntil("the edited address") {
            (latestDialogView(R.id.rv_sender_addresses) as? RecyclerView)?.rows()?.getOrNull(2)
                ?.findViewById<RadioButton>(R.id.radio_sender_address)?.text?.toString() == "Lina H."
        }
    }

    @Test
    fun membersCannotAddSenderAddresses() {
        // A member gets the address list without the add button.
        val (_, fragment) = openAddShipment { role = "MEMBER" }
        fragment.binding.buttonSwitchSender.performClick()
        idleUntil("the sender addresses") { latestDialogView(R.id.rv_sender_addresses) != null }
        assertEquals(View.GONE, latestDialogView(R.id.button_add_address)!!.visibility)
    }

    /**
     * Writes a real 8 by 8 PNG to disk, so the picked URI can be opened and decoded as an image.
     */
    private fun imageFile(): Uri {
        val file = File.createTempFile("picked", ".png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun galleryAndCameraImagesAreUploadedShownDeletedAndCappedAtFive() {
        // The storage permission is granted first, so the click is expected to start the pick
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (activity, fragment) = openAddShipment()
        val b = fragment.binding
        b.buttonLoadImage.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result carries the temp file's URI. The image counts as uploaded once its
        // imageUrl is set.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(imageFile()))
        idleUntil("the uploaded image") { fragment.loadedImagesList.firstOrNull()?.imageUrl != null }
        assertEquals(1, b.rvThumbnails.adapter!!.itemCount)

        // The thumbnail's delete button removes the image from the list.
        b.rvThumbnails.rows()[0].findViewById<View>(R.id.button_delete_thumbnail)!!.performClick()
        idleUntil("the deleted image") { fragment.loadedImagesList.isEmpty() }

        // Registering an activity for the capture intent makes it resolvable, so the screen can
        // start the camera.
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(activity.packageManager).addResolveInfoForIntent(camera, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        b.buttonCaptureImage.performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The screen is expected to have created exactly one file under Pictures in the app's
        // external files, and single() fails otherwise. The test writes a JPEG into that file and
        // returns OK with no data, so the photo can only come from the file.
        val photo = File(activity.getExternalFilesDir(null), "Pictures").listFiles()!!.single()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idleUntil("the uploaded photo") { fragment.loadedImagesList.singleOrNull()?.imageUrl?.endsWith(".jpeg") == true }

        // Worked cap: one photo plus four added entries makes five, so the next pick is refused
        // with the limit 5 in the message.
        repeat(4) { fragment.loadedImagesList.add(LoadedImage(imageUrl = "http://files/$it.jpg")) }
        b.buttonLoadImage.performClick()
        assertEquals(fragment.getString(R.string.error_max_images) + " 5", latestAlertMessage())
    }

    @Test
    fun invoiceIsScannedAndTheLocationPickedOnTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, fragment) = openAddShipment()
        val b = fragment.binding
        // The invoice button starts the scanner without asking for a result. The test builds that
        // activity from the same intent, enters a code and confirms, and passes no result back, so
        // the code reaches the field through the confirm itself.
        b.etInvoiceNumber.formButton.performClick()
        val scan = shadowOf(activity).nextStartedActivity
        val scanner = Robolectric.buildActivity(BarcodeScanActivity::class.java, scan).setup().get()
        scanner.findViewById<EditText>(R.id.et_scanned_code)!!.setText("INV-778")
        scanner.findViewById<View>(R.id.button_confirm_scan)!!.performClick()
        assertEquals("INV-778", b.etInvoiceNumber.text)

        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS enabled and fine location granted, the map button starts the location activity
        // for a result.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        b.buttonSelectLocationOnMap.performClick()
        val mapIntent = shadowOf(activity).nextStartedActivityForResult
        val map = Robolectric.buildActivity(LocationSelectionMapActivity::class.java, mapIntent.intent).setup().get()
        map.findViewById<EditText>(R.id.et_latitude)!!.setText("31.9")
        map.findViewById<EditText>(R.id.et_longitude)!!.setText("35.2")
        map.findViewById<View>(R.id.button_confirm_location)!!.performClick()
        // The map's result code and intent are handed back to the add screen, whose marker turns
        // to the green drawable once a location is set.
        shadowOf(activity).receiveResult(mapIntent.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        assertEquals(R.drawable.ic_location_green, shadowOf(b.imageViewMarker.drawable).createdFromResId)
    }

    /**
     * Types part of the name, waits for the address book dropdown and picks the given row.
     */
    private fun fillReceiver(fragment: AddShipmentFragment, name: String, row: String) {
        val b = fragment.binding
        b.etReceiverName.type(name)
        idleUntil("the receivers found") { b.dropdownAddressBooks.rvDropdownList.visibility == View.VISIBLE }
        b.dropdownAddressBooks.rvDropdownList.pick(row)
    }

    @Test
    fun createdShipmentIsStoredAndTheScreenGoesBack() {
        val (activity, fragment) = openAddShipment()
        // With no receiver filled in, create shows a validation alert instead of returning to the
        // summary.
        fragment.binding.buttonCreateShipment.performClick()
        assertEquals("05XXXXXXXX", latestAlertMessage())

        fillReceiver(fragment, "Omar", "Omar Saleh - 0599123456")
        fragment.binding.etCodValue.setText("99")
        fragment.binding.buttonCreateShipment.performClick()
        // Creating returns to the summary, whose total is expected to read 5 with the new shipment
        // counted.
        idleUntil("the dashboard with the new shipment") {
            activity.currentScreen() is SummaryFragment && activity.findViewById<TextView>(R.id.text_total_shipments_count)?.text?.toString() == "5"
        }
        // The pending packages are read straight from the API. COD 99 is unique among them, so
        // single() finds the created shipment and fails on none or several.
        val created = runBlocking {
            ApiAdapter.getApiClient().getPackages(GetPackagesRequestBody("PENDING"), isArchived = false, isDeleted = false).body()!!.pkgs!!
        }.single { it.cod == 99.0 }
        assertEquals("Omar Saleh", created.receiverName)
        assertEquals("Lina Haddad", created.senderName)
    }

    @Test
    fun blacklistedReceiverIsCreatedOnlyAfterConfirming() {
        val (activity, fragment) = openAddShipment()
        fillReceiver(fragment, "Sara", "Sara Nasser - 0598765432")
        fragment.binding.etCodValue.setText("10")
        fragment.binding.buttonCreateShipment.performClick()
        // A blacklisted receiver is held behind a confirmation, and its positive button sends the
        // shipment and returns to the summary.
        assertEquals(fragment.getString(R.string.error_black_listed_recipient), latestAlertMessage())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the dashboard with the new shipment") {
            activity.currentScreen() is SummaryFragment && activity.findViewById<TextView>(R.id.text_total_shipments_count)?.text?.toString() == "5"
        }
    }

    @Test
    fun shipmentPickedForEditOpensFilledAndIsSaved() {
        val (activity, _) = openAddShipment()
        // Back from the fresh add screen reaches the dashboard, where the pending tile opens a
        // list of two shipments.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("the dashboard") { activity.findViewById<View>(R.id.dash_item_pending_shipments) != null }
        activity.findViewById<View>(R.id.dash_item_pending_shipments)!!.performClick()
        idleUntil("the pending shipments") {
            (activity.currentScreen() as? ShipmentsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 2
        }
        // The row is found by its barcode rather than by its position in the list.
        val row = activity.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!.rows()
            .first { it.findViewById<View>(R.id.item_detail_shipment_id)!!.findViewById<TextView>(R.id.text_item)!!.text.toString() == "NW1001" }
        row.findViewById<View>(R.id.text_view_options)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not shown, so its listener is invoked with the edit item directly.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_edit))
        idleUntil("the edit screen") { (activity.currentScreen() as? AddShipmentFragment)?.view != null }
        val fragment = activity.currentScreen() as AddShipmentFragment
        val b = fragment.binding
        // The edit screen is titled for editing and prefilled from the shipment, with COD 120.
        assertEquals(fragment.getString(R.string.title_edit_shipment), b.toolbarAddShipment.textHeader.text.toString())
        assertEquals("Omar Saleh", b.etReceiverName.text)
        assertEquals("120", b.etCodValue.text)
        b.etNotes.setText("Ring twice")
        b.etCodValue.setText("130")
        // Saving an edit returns to the list, not the dashboard. Tracking the barcode through the
        // API then shows the new notes and COD 130.
        b.buttonCreateShipment.performClick()
        idleUntil("the list again") { activity.currentScreen() is ShipmentsFragment }
        val edited = runBlocking { ApiAdapter.getApiClient().trackPackageCustomer("NW1001").body()!! }
        assertEquals("Ring twice", edited.notes)
        assertEquals(130.0, edited.cod!!, 0.0)
    }

    @Test
    fun cancelAsksThenGoesBack() {
        val (activity, fragment) = openAddShipment()
        // Cancel asks for confirmation first, and the positive button returns to the summary.
        fragment.binding.toolbarAddShipment.buttonCancel.performClick()
        assertEquals(fragment.getString(R.string.cancel_package_confirmation_message), latestAlertMessage())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the dashboard") { activity.currentScreen() is SummaryFragment }
    }
}
