package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener
    , OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick
    , BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    private var selectedPhoneType = PhoneType.MOBILE
    var packageToEdit: Package? = null
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo
    private lateinit var selectedShipmentType: Lookup
    private lateinit var selectedCodMethod: Lookup
    var selectedServiceType: Lookup? = null
    var selectedVehicleType: Lookup? = null
    private var selectedReceiverAddress: Address? = null
    private var addedItems: ArrayList<Item> = arrayListOf()
    private var attachmentsCount: Int? = 0
    var selectedAddressBook: AddressBook? = null
    private var selectedDestinationLocationOnMap: LatLng? = null

    private fun editShipment() {

        // This mutates selectedReceiverAddress in place, and that same object is sent below.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.getText()

        // With no map pin, the receiver coordinates are sent as 0.0, 0.0.
        if (selectedDestinationLocationOnMap != null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap!!.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap!!.latitude
        } else {
            selectedReceiverAddress?.latitude = 0.0
            selectedReceiverAddress?.longitude = 0.0
        }

        // For COD the field must parse as a number, or the !! throws before any request. Other
        // types send 0.0.
        val codValue = if (selectedShipmentType.key == ShipmentTypes.COD.value) binding.etCodValue.text.toDoubleOrNull()!! else 0.0

        val collectFromReceiver: Double
        val amountToPayForReceiver: Double
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked) {
                collectFromReceiver = binding.etAmountToCollectFromReceiver.text.toDouble()
                amountToPayForReceiver = 0.0
            } else {
                amountToPayForReceiver = binding.etAmountToPayToReceiver.text.toDouble()
                collectFromReceiver = 0.0
            }
        } else {
            collectFromReceiver = 0.0
            amountToPayForReceiver = 0.0
        }

        // A blank or non-numeric weight is sent as 0.0.
        val packageWeight = binding.etPackageWeight.text.toString().toDoubleOrNull() ?: 0.0

        val senderName: String?
        val senderNumber: String?
        val businessSenderName: String?
        val originAddress: Address?
        if (selectedAddressBook == null) {
            senderName = packageToEdit?.senderName
            senderNumber = packageToEdit?.senderPhone
            businessSenderName = packageToEdit?.businessSenderName
            originAddress = packageToEdit!!.originAddress
        } else {
            senderName = selectedAddressBook!!.fullName
            senderNumber = selectedAddressBook!!.phone1
            // A missing business name is sent as an empty string, not null.
            businessSenderName = if(selectedAddressBook!!.businessName != null )   selectedAddressBook!!.businessName!! else ""
            originAddress = selectedAddressBook!!.address
        }

        // Only REGULAR shipments send the switch value. Other types send null.
        val receiverPaysCost = if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null

        // Clearing the field itself drops the items from this screen too, not just from the
        // request.
        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            addedItems.clear()
        }

        // Dashes are stripped, so "555-123-4567" becomes "5551234567". With international numbers
        // enabled, the picker prefix is added, giving "+15551234567".
        val receiverPhone = binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()

        val formattedReceiverPhone = if(customerInfo?.isSupportInternationalPhoneNumbers!!){
            binding.countyCodePicker.selectedCountryCodeWithPlus+receiverPhone
        }
        else{
            receiverPhone
        }

        // Service and vehicle keys that are missing or non-numeric become 0 in the long fields.
        val package_ = Package(
                senderName, senderNumber, "", businessSenderName,
                binding.etReceiverName.editText.text.toString(), formattedReceiverPhone,
                binding.etBackupMobile.editText.text.toString(), "",
                binding.etReceiverBusinessName.editText.text.toString(), selectedShipmentType.key,
                selectedServiceType?.key, selectedServiceType?.key?.toLongOrNull() ?: 0, selectedCodMethod.key,
                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                selectedVehicleType?.key?.toLongOrNull() ?: 0, codValue,
                binding.etInvoiceNumber.editText.text.toString(), binding.textShipmentItemsCount.text.toString().toInt(), binding.etNotes.text.toString(),
                binding.switchIsFragile.isChecked, binding.switchContainsHazardousMaterials.isChecked, binding.switchNeedsWrapping.isChecked,
                originAddress!!, selectedReceiverAddress!!, collectFromReceiver, amountToPayForReceiver, binding.etPackageContent.text.toString(), binding.etPrivateNotes.text.toString(),
                selectedPhoneType.name, receiverPaysCost, getAttachmentImagesUrls(), packageWeight, attachmentsCount,
                addedItems, binding.switchIsInsurence.isChecked, null
        )

        showWaitDialog()

        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {

                try {

                    val response = ApiAdapter.getApiClient().editShipment(packageToEdit!!.id!!, package_)

                    // The dialog is hidden before the result is checked, so both outcomes leave it
                    // closed.
                    withContext(Dispatchers.Main) { hideWaitDialog() }

                    if (response!!.isSuccessful && response.body() != null) {

                        // On success the screen is left through a back press.
                        withContext(Dispatchers.Main) { requireActivity().onBackPressed() }
                    }
                    else {
                        try {
                            // The server message is read from the "error" field. optString gives
                            // "" if that key is absent.
                            val errorJsonString: String = response.errorBody()!!.string()
                            val errorJsonObj = JSONObject(errorJsonString)

                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), errorJsonObj.optString("error"))
                            }
                        }
                        catch (ignored: Exception) {
                            // the error body could not be read as JSON
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
                            }
                        }
                    }
                }
                catch (e: Exception) {
                    // Failures from the request itself land here, including the !! on a null
                    // response.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // Throwable() records where this line runs, alongside the caught exception.
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message.toString())
                    }
                }
            }
        } else {
            // When offline no request is made, and the dialog shown above is closed right away.
            hideWaitDialog()

            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }
}
