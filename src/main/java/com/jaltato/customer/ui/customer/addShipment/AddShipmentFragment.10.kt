package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var createAddressBinding: DialogCreateAddressBinding? = null
    private var selectedAddressBookForEdit: AddressBook? = null

    private fun onCreateAddressSaveClick(
        binding: DialogCreateAddressBinding,
        createShipmentDialog: AlertDialog,
        v: View
    ) {
        if (validateInput(binding)) {
            // A non-null selectedAddressBookForEdit means edit mode. Both branches build the same
            // SENDER body and differ only in the call they make.
            if (selectedAddressBookForEdit != null) {
                // Blank optional fields are sent as null rather than as empty strings.
                val businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null
                val email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                // This cast throws if nothing is selected in the dropdown or the selection is not
                // a Village.
                val village = binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village
                val createAddressBookRequestBody = CreateAddressBookRequestBody(
                    address = Address(
                        binding.etAddressDescription.editText.text.toString(),
                        null,
                        null,
                        village.cityID,
                        null,
                        null,
                        village.id,
                        null,
                        village.regionID,
                        null
                    ),
                    name = binding.etSenderName.editText.text.toString(),
                    addressBookType = AddressBookType.SENDER.value,
                    mobileNumber = binding.etMobileNumber.editText.text.toString(),
                    businessName = businessName,
                    email = email
                )
                editSenderAddress(
                    createAddressBookRequestBody,
                    selectedAddressBookForEdit!!.id,
                    createShipmentDialog
                )
            } else {
                val businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null
                val email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                val village = binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village
                val createAddressBookRequestBody = CreateAddressBookRequestBody(
                    address = Address(
                        binding.etAddressDescription.editText.text.toString(),
                        null,
                        null,
                        village.cityID,
                        null,
                        null,
                        village.id,
                        null,
                        village.regionID,
                        null
                    ),
                    name = binding.etSenderName.editText.text.toString(),
                    addressBookType = AddressBookType.SENDER.value,
                    mobileNumber = binding.etMobileNumber.editText.text.toString(),
                    businessName = businessName,
                    email = email
                )
                createSenderAddress(createAddressBookRequestBody, createShipmentDialog)
            }
        }
    }

    private fun onAddressTextChanged(binding: DialogCreateAddressBinding, s: CharSequence) {
        // Only search while the user is typing in the address field
        if (binding.etAddress.editText.hasFocus()) {
            // Clearing the text neither starts a search nor resets the selection.
            if (s.isNotEmpty()) {
                // Typing drops the earlier selection, so a village that no longer matches the text
                // cannot be submitted.
                binding.dropdownAddresses.rvDropdownList.setSelectedItem(null)
                searchVillages(
                    s.toString(),
                    (binding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).tag
                )
            }
        }
    }

    private fun onCreateAddressError(t: Throwable) {
        Log.e("MainActivity", t.toString())
    }

    private fun onCreateAddressDismissed(dialog: DialogInterface) {
        // Drops the binding when the dialog closes so the fragment no longer holds its views.
        createAddressBinding = null
    }

    // Compresses the picked image to JPEG and uploads it as a multipart file
    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        showWaitDialog()
        // Connectivity is checked before the background work starts. Without it, the wait dialog
        // is hidden and an error message is shown instead.
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A null loadedImage or imageUri throws right here, and the outer catch
                    // reports it through onUploadError. If no real path is found, the empty path
                    // makes the bitmap load fail and lands in the same catch.
                    val file =
                        File(Helper.getRealPathFromURI(context, loadedImage?.imageUri!!) ?: "")
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, Uri.fromFile(file))
                    val stream = ByteArrayOutputStream()
                    // JPEG quality 50 of 100 shrinks the upload at some cost in image quality.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

                    val byteArray = stream.toByteArray()

                    val requestFile =
                        byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())

                    // A fixed English locale keeps the timestamp digits ASCII on any device
                    // locale. The name comes out as JPEG_<yyyyMMdd_HHmmss>_.jpeg.
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale("en")
                    ).format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"

                    // The server reads the image from the multipart field named "file".
                    val body = MultipartBody.Part.createFormData(
                        "file",
                        "$imageFileName" + ".jpeg", requestFile
                    )

                    val response = ApiAdapter.getApiClient().uploadAttachmentImage(body)
                    withContext(Dispatchers.Main) {
                        onUploadResponseReceived()
                    }
                    // onUploadResponseReceived runs on the main thread for every response, success
                    // or failure, before the outcome is checked.
                    if (response?.isSuccessful == true && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            onUploadSucceeded(response)
                        }
                    } else {
                        try {
                            // A missing error body or one that is not JSON throws here and falls
                            // through to onUploadFailedWithoutDetails.
                            val errorJson = JSONObject(response?.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                onUploadFailed(errorJson)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                onUploadFailedWithoutDetails()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    hideWaitDialog()
                    Helper.logException(exception, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        onUploadError(exception)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                context,
                getString(R.string.error_check_internet_connection)
            )
        }
    }
}
