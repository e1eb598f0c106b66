package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper.Companion.isDouble
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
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

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    var selectedAddressBook: AddressBook? = null
    var selectedServiceType: Lookup? = null

    var selectedVehicleType: Lookup? = null
    private lateinit var selectedShipmentType: Lookup
    private lateinit var selectedCodMethod: Lookup
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * This is read once when the fragment is created.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var addedItems: ArrayList<Item> = ArrayList()

    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedReceiverAddress: Address? = null
    private var attachmentsCount: Int? = 0
    private fun createShipment() {
        // If no receiver address is selected, these assignments do nothing.
        selectedReceiverAddress?.addressLine1 =
            binding.etReceiverAddressDescription.text //set receiver address description
        // Coordinates are cleared when no map point is chosen, so values from an earlier selection
        // are not sent.
        if (selectedDestinationLocationOnMap != null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        } else {
            selectedReceiverAddress?.latitude = null
            selectedReceiverAddress?.longitude = null
        }

        val codValue: Double =
            if (selectedShipmentType.key == ShipmentTypes.COD.value) {
                if (isDouble(binding.etCodValue.text).not()) {
                    showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.please_insert_valid_cod)
                    )
                    return
                }
                binding.etCodValue.text.toDoubleOrNull()!!

            } else
                0.0
        var amountToCollectFromReceiver = 0.0
        var amountToPayToReceiver = 0.0
        // SWAP and BRING set exactly one of the two amounts, chosen by the radio button, and the
        // other stays 0.0. The text is parsed without validation, so non-numeric input throws
        // NumberFormatException.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value ||
            selectedShipmentType.key == ShipmentTypes.BRING.value
        ) {
            if (binding.radioCollectFromReceiver.isChecked)
                amountToCollectFromReceiver = binding.etAmountToCollectFromReceiver.text.toDouble()
            else
                amountToPayToReceiver = binding.etAmountToPayToReceiver.text.toDouble()
        }
        // With no address book entry chosen, the logged-in customer becomes the sender. This is
        // stored in the field, so it persists for later calls.
        if (selectedAddressBook == null) {
            val loginResponse = SharedPreferenceWrapper.loginResponse.customer
            if (loginResponse == null || loginResponse.address == null) {
                showErrorMessage(
                    requireContext(),
                    "sender address error"
                )
                return
            }
            selectedAddressBook = AddressBook(
                loginResponse.fullName ?: "",
                loginResponse.businessName ?: "",
                loginResponse.phone ?: "",
                loginResponse.address
            )
        }
        //configure shipment request body.
        var activateOrderToOrder: Boolean? = null
        // Order-to-order is sent only for REGULAR shipments. Other types send null.
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value)
            activateOrderToOrder = binding.switchReceiverPaysCost.isChecked

        val packageWeight: Double? = if (customerInfo?.isEnablePricingPerkg == true) {
            binding.etPackageWeight.text.toString().toDouble()
        } else {
            null
        }
        // If the customer cannot have package items delivered partially, the item list is emptied,
        // so no items are sent. This throws if customerInfo is null.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!.not()) {
            addedItems.clear()
        }
        var _receiverFullName = selectedAddressBook?.fullName
        var _receiverPhone1 = selectedAddressBook?.phone1
        var _receiverName: String? = binding.etReceiverName.editText.text.toString()
        // Only the typed number is stripped of dashes and trimmed, and the country code is then
        // prepended. For example, "+1" and " 555-0100 " give "+15550100".
        var _receiverPhone: String? = if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            binding.countyCodePicker.selectedCountryCodeWithPlus + binding.etReceiverPhone1.editText.text.toString()
                .replace("-", "").trim()
        } else {
            binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
        }
        var _businessName = selectedAddressBook?.businessName
        var _receiverBusinessName: String? = binding.etReceiverBusinessName.editText.text.toString()
        var _customerAddress = selectedAddressBook?.address
        var _receiverAddress = selectedReceiverAddress
        // For BRING shipments the sender and receiver details swap places.
        if (selectedShipmentType.key == ShipmentTypes.BRING.value) {
            // For BRING, the form's receiver fields fill the sender slots, and the address book
            // entry fills the receiver slots. The phone is formatted the same way as in the
            // regular path.
            _receiverFullName = binding.etReceiverName.editText.text.toString()
            _receiverPhone1 = if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
                binding.countyCodePicker.selectedCountryCodeWithPlus + binding.etReceiverPhone1.editText.text.toString()
                    .replace("-", "").trim()
            } else {
                binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()
            }
            _businessName = binding.etReceiverBusinessName.editText.text.toString()
            _customerAddress = selectedReceiverAddress
            _receiverName = selectedAddressBook?.fullName
            _receiverPhone = selectedAddressBook?.phone1
            _receiverBusinessName = selectedAddressBook?.businessName
            _receiverAddress = selectedAddressBook?.address
        }
        // _receiverName, _receiverPhone, _receiverBusinessName, _customerAddress and
        // _receiverAddress must be non-null by here, because the !! operators throw otherwise. For
        // BRING, the last two come from selectedAddressBook.
        val addShipmentRequestBody = AddShipmentRequestBody(
            Package(
                _receiverFullName ?: "",
                _receiverPhone1 ?: "",
                "",
                _businessName ?: "",
                _receiverName!!,
                _receiverPhone!!,
                binding.etBackupMobile.editText.text.toString(),
                "",
                _receiverBusinessName!!,
                selectedShipmentType.key,
                selectedServiceType?.key,
                selectedServiceType?.key?.toLongOrNull() ?: 0L,
                selectedCodMethod.key,
                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                selectedVehicleType?.key?.toLongOrNull() ?: 0L,
                codValue,
                binding.etInvoiceNumber.editText.text.toString(),
                binding.textShipmentItemsCount.text.toString().toInt(),
                binding.etNotes.text.toString(),
                binding.switchIsFragile.isChecked,
                binding.switchContainsHazardousMaterials.isChecked,
                binding.switchNeedsWrapping.isChecked,
                amountToCollectFromReceiver,
                amountToPayToReceiver,
                binding.etPackageContent.text.toString(),
                binding.etPrivateNotes.text.toString(),
                selectedPhoneType.name,
                activateOrderToOrder,
                getAttachmentImagesUrls(),
                packageWeight,
                attachmentsCount,
                addedItems,
                binding.switchIsInsurence.isChecked,
                null
            ),
            _customerAddress!!,
            _receiverAddress!!
        )

        // The wait dialog is hidden on every path below: success, error response, exception and no
        // connection.
        showWaitDialog()
        if (isInternetAvailable(requireContext()))
            // The network call runs on IO, and the dialog and navigation are handled on Main.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.addShipment(addShipmentRequestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        // A null or unsuccessful response shows its message, or an empty string if
                        // there is none. Success leaves the screen.
                        if (response?.isSuccessful == true) {
                            requireActivity().onBackPressed()
                        } else {
                            showErrorMessage(requireContext(), response?.message() ?: "")
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        showErrorMessage(requireContext(), e.message ?: "")
                    }
                }
            }
        else {
            hideWaitDialog()
            showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }


}
