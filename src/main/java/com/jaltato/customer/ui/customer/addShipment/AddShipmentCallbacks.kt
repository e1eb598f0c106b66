/*
 * Handles the results of the add-shipment screen's server calls: parcel types, receiver and
 * village lookups, the default sender, creating and editing sender addresses, and image uploads
 * and deletes. Lookups and sender-address calls are suspend functions that catch their own
 * exceptions and switch to the main thread only to touch views. Dropdowns are reached through
 * DropdownListAdapter.forTag, and their item list is refilled in place and then notified. Uploads
 * carry no id for matching, so each result goes to the last image whose imageUrl is still null.
 * Deletes work by row position instead.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

// The add-shipment screen's answers to its server calls, under the names the screen calls them by.

// ---- dropdowns, found by their tag

fun AddShipmentFragment.getDropdownListAdapter(tag: DropdownTag): DropdownListAdapter = DropdownListAdapter.forTag(tag)!!

/**
 * Returns the adapter's own list, so changes to it show only after that adapter is notified. The
 * !! on forTag throws when no adapter is registered for the tag.
 */
fun AddShipmentFragment.getDropdownArrayList(tag: DropdownTag): ArrayList<DropdownItem> = getDropdownListAdapter(tag).items

/**
 * Throws when the tag's adapter has no recycler attached.
 */
fun AddShipmentFragment.getDropdownRecyclerView(tag: DropdownTag): DropdownListRecycler = getDropdownListAdapter(tag).recyclerView!!

/** Shows the found entries under the field of the tag, or closes its list when there are none. */
private fun AddShipmentFragment.showDropdownItems(tag: DropdownTag, items: List<DropdownItem>) {
    // The list is cleared and refilled rather than replaced, because the adapter keeps reading
    // this same object.
    val list = getDropdownArrayList(tag)
    list.clear()
    list.addAll(items)
    getDropdownListAdapter(tag).notifyDataSetChanged()
    getDropdownRecyclerView(tag).expand(items.size)
}

// ---- parcel types

fun onParcelTypesResponse(fragment: AddShipmentFragment) = fragment.hideWaitDialog()

/**
 * rvParcelTypes must already hold a ParcelTypeListAdapter, and any other adapter, or none, makes
 * the cast throw.
 */
fun onParcelTypesLoaded(parcelTypes: List<ParcelType>, fragment: AddShipmentFragment) {
    (fragment.binding.rvParcelTypes.adapter as ParcelTypeListAdapter).updateList(parcelTypes)
}

/**
 * The error handlers only show a message, while onParcelTypesResponse and onParcelTypesFailure
 * hide the wait dialog.
 */
fun onParcelTypesError(fragment: AddShipmentFragment, error: JSONObject) = Helper.showErrorMessage(fragment.context, error)

fun onParcelTypesErrorParseFailed(fragment: AddShipmentFragment) =
    Helper.showErrorMessage(fragment.context, fragment.getStringForFragment(R.string.error_general))

fun onParcelTypesFailure(fragment: AddShipmentFragment) = fragment.hideWaitDialog()

fun onParcelTypesException(exception: Exception, fragment: AddShipmentFragment) = Helper.showErrorMessage(fragment.context, exception)

// ---- receiver lookups

suspend fun fetchReceiverBooks(searchPhrase: String, tag: DropdownTag, fragment: AddShipmentFragment) {
    try {
        // The request runs in the caller's context, and only the list update moves to the main
        // thread.
        val response = ApiAdapter.getApiClient().getReceiverAddressBooks(search = searchPhrase)
        // An unsuccessful answer shows nothing and changes nothing, so the dropdown keeps its
        // earlier entries.
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) { fragment.showDropdownItems(tag, response.body().orEmpty()) }
        }
    } catch (e: Exception) {
        // Throwable() records the stack at this catch, which is logged next to the exception's own
        // trace.
        Helper.logException(e, Throwable().stackTraceToString())
    }
}

suspend fun fetchVillages(searchPhrase: String, tag: DropdownTag, fragment: AddShipmentFragment) {
    try {
        val response = ApiAdapter.getApiClient().getVillages(search = searchPhrase)
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
                // Villages come wrapped in the body's data field, and a null body or null data
                // gives an empty list.
                fragment.showDropdownItems(tag, response.body()?.data.orEmpty())
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
    }
}

/**
 * Looks up villages for the create-address dialog's address text. Called from the text's
 * debounce thread; blank text looks nothing up. With clearSelection the village picked before is
 * dropped.
 */
fun AddShipmentFragment.getAddressList(searchPhrase: String, clearSelection: Boolean, tag: DropdownTag) {
    // activity is null once the fragment is detached, and then nothing runs.
    activity?.runOnUiThread {
        // Only empty text is skipped, so text of spaces is still looked up. A null
        // createAddressBinding or no connection also skips the request.
        if (searchPhrase.isEmpty() || createAddressBinding == null || !Helper.isInternetAvailable(requireContext())) return@runOnUiThread
        // The selection is cleared before the request, so it stays cleared even if the request
        // fails.
        if (clearSelection) getDropdownRecyclerView(tag).setSelectedItem(null)
        // GlobalScope ties the request to no lifecycle, so it is not cancelled when the dialog or
        // fragment goes away.
        GlobalScope.launch(Dispatchers.IO) { fetchVillages(searchPhrase, tag, this@getAddressList) }
    }
}

// ---- default sender

fun onDefaultAddressBookLoaded(addressBook: AddressBook, fragment: AddShipmentFragment) {
    // The default is stored even when it does not become the selected sender.
    fragment.defaultAddressBook = addressBook
    // a package being edited keeps its own sender
    if (fragment.packageToEdit == null && fragment.selectedAddressBook == null) fragment.updateSelectedSenderAddressBook(addressBook)
}

fun onDefaultAddressBookException(exception: Exception, fragment: AddShipmentFragment) = Helper.showErrorMessage(fragment.context, exception)

// ---- sender addresses

/** Creates the sender address; on success the sender addresses list opens again with it. */
suspend fun postSenderAddress(body: CreateAddressBookRequestBody, fragment: AddShipmentFragment, alertDialog: android.app.AlertDialog) =
    sendSenderAddress(fragment, alertDialog) { ApiAdapter.getApiClient().createAddressBook(body) }

/**
 * Takes the same path as postSenderAddress but sends the edit for addressBookId.
 */
suspend fun putSenderAddress(body: CreateAddressBookRequestBody, addressBookId: Long, fragment: AddShipmentFragment, alertDialog: android.app.AlertDialog) =
    sendSenderAddress(fragment, alertDialog) { ApiAdapter.getApiClient().editAddressBook(body, addressBookId) }

/**
 * Shared by create and edit. call returns the raw response, and the body is not read on success.
 */
private suspend fun sendSenderAddress(fragment: AddShipmentFragment, alertDialog: android.app.AlertDialog, call: suspend () -> Response<*>) {
    try {
        val response = call()
        // The error text is built before switching threads, with error_general passed as the
        // fallback.
        val error = if (response.isSuccessful) null else Helper.getErrorMessage(response, fragment.getStringForFragment(R.string.error_general))
        withContext(Dispatchers.Main) {
            // The wait dialog is hidden on both outcomes before the address dialog or the message
            // is handled.
            fragment.hideWaitDialog()
            if (error == null) {
                alertDialog.dismiss()
                // A programmatic click runs the switch-sender button's own handler, so the list
                // opens just as it does after a tap.
                fragment.binding.buttonSwitchSender.performClick()
            } else {
                // The address dialog stays open on failure, so its fields are kept for another
                // try.
                Helper.showErrorMessage(fragment.context, error)
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        // Exceptions are shown as well as logged, and here too the address dialog stays open.
        withContext(Dispatchers.Main) {
            fragment.hideWaitDialog()
            Helper.showErrorMessage(fragment.context, e)
        }
    }
}

// ---- image uploads: the image waiting for its address is the one being uploaded

fun AddShipmentFragment.onUploadResponseReceived() = hideWaitDialog()

/**
 * Example: with images [a with url, b without, c without], c gets the file url and b keeps
 * waiting. A null body leaves c without a url, so the next result matches c again.
 */
fun AddShipmentFragment.onUploadSucceeded(response: Response<UploadImageResponse>) {
    loadedImagesList.lastOrNull { it.imageUrl == null }?.imageUrl = response.body()?.fileUrl
    binding.rvThumbnails.adapter?.notifyDataSetChanged()
}

private fun AddShipmentFragment.dropFailedUpload(message: String?) {
    // Removes the last waiting image. If no image is waiting, nothing is removed but the message
    // still shows.
    loadedImagesList.lastOrNull { it.imageUrl == null }?.let { loadedImagesList.remove(it) }
    binding.rvThumbnails.adapter?.notifyDataSetChanged()
    Helper.showErrorMessage(context, message)
}

fun AddShipmentFragment.onUploadFailed(error: JSONObject) = dropFailedUpload(error.optString("message"))

fun AddShipmentFragment.onUploadFailedWithoutDetails() = dropFailedUpload(getStringForFragment(R.string.error_general))

fun AddShipmentFragment.onUploadError(exception: Exception) {
    // This exception path hides the wait dialog itself, while the other upload handlers leave that
    // to onUploadResponseReceived.
    hideWaitDialog()
    // Falls back to toString when the exception has no message.
    dropFailedUpload(exception.message ?: exception.toString())
}

// ---- image deletes

fun attachmentDeleteResponded(fragment: AddShipmentFragment) = fragment.hideWaitDialog()

fun attachmentDeleted(fragment: AddShipmentFragment, position: Int) {
    // position must be a current index, since -1 or one past the end makes removeAt throw. The
    // list changes before the notify so the adapter sees the new count.
    fragment.loadedImagesList.removeAt(position)
    // Only the removed row is reported, and the rows after it move up one place without the whole
    // list being rebound.
    fragment.binding.rvThumbnails.adapter?.notifyItemRemoved(position)
}

/**
 * The delete failure handlers show a message only, and attachmentDeleteResponded hides the wait
 * dialog.
 */
fun attachmentDeleteFailed(fragment: AddShipmentFragment, error: JSONObject) = Helper.showErrorMessage(fragment.context, error)

fun attachmentDeleteUnknownError(fragment: AddShipmentFragment) =
    Helper.showErrorMessage(fragment.context, fragment.getStringForFragment(R.string.error_general))

fun attachmentDeleteException(exception: Exception, fragment: AddShipmentFragment) = Helper.showErrorMessage(fragment.context, exception)
