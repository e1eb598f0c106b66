package com.jaltato.customer.ui.customer.addShipment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.ui.shared.dialogs.ReceiverAddressBookRatingDialog
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

/**
 * Screen for creating a new shipment or editing a stored one. It collects receiver, payment, item
 * and image data, and handles the camera, gallery, barcode and map results.
 */
class AddShipmentFragment :
 JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener ,ParcelTypeListListener,
    ConfirmationDialogActionListener ,ThumbnailsListListener  {

    //=============================================PRIVATE PROPERTIES===============================================

    private var selectedAddressBookForEdit: AddressBook? = null
    private var selectedAddressBook: AddressBook? = null
    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private var addressesList:List<DropdownItem> = emptyList()
    private var isEditDataFilled: Boolean = false
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var packageToEdit: Package? = null
    /**
     * This is read once, when the fragment is created. Customer info saved later is not seen by
     * this instance.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var defaultAddressBook: AddressBook? = null
    private var selectedPhoneType:PhoneType = PhoneType.MOBILE
    private var isCompanyReceiver: Boolean = false
    var loadedImagesList: ArrayList<LoadedImage> = ArrayList()
    private var isCameraAction: Boolean = false
    private var createAddressBinding: DialogCreateAddressBinding? = null
    private var mCurrentPhotoPath: String? = null
    private var selectedPodImageUri: Uri? = null


    //=============================================PRIVATE METHODS===============================================


    private fun handleShipmentEdit() {
        // The stored package is deleted as soon as it is read, so it opens in edit mode only once.
        // Later openings find nothing stored and start a new shipment.
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val packageForEdit = SharedPreferenceWrapper.getPackageForEdit()
            if (packageForEdit != null) {
                SharedPreferenceWrapper.deletePackageForEdit()
                packageToEdit = packageForEdit
                binding.toolbarAddShipment.textHeader.text =
                    getStringForFragment(R.string.title_edit_shipment)
                // Adding more shipments is hidden while editing, because the screen then works on
                // a single existing package.
                binding.containerAddMoreShipments.visibility = View.GONE
            }
        } else {
            binding.containerAddMoreShipments.visibility = View.VISIBLE
            binding.toolbarAddShipment.textHeader.text =
                getStringForFragment(R.string.title_create_new_shipment)
            packageToEdit = null
        }
    }

    /**
     * Resets every selection so nothing from an earlier shipment carries over. This also clears
     * packageToEdit.
     */
    private fun initData() {
        isCompanyReceiver = false
        createAddressBinding =  null
        addressesList = emptyList()
        selectedAddressBookForEdit = null
        selectedAddressBook = null
        defaultAddressBook = null
        selectedReceiverAddress = null
        resetSelectedReceiverAddressBook()
        packageToEdit = null
        isEditDataFilled = false
        loadedImagesList = ArrayList()
        binding.containerPackageWeight.visibility = View.VISIBLE

        // The !! throws if customerInfo or this flag is null. Customer info must be stored before
        // this screen opens.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            setDefaultCountryCodeByCurrency()
        } else {
            binding.countyCodePicker.visibility = View.GONE
        }

    }

    /**
     * The two radios are set by hand so that only one stays checked. Both amounts are cleared, so
     * a value typed under the other mode is not kept.
     */
    private fun makePayToReceiverSelected() {
        binding.radioPayReceiver.isChecked = true
        binding.radioCollectFromReceiver.isChecked = false
        binding.etAmountToCollectFromReceiver.disableInput()
        binding.etAmountToPayToReceiver.enableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    /**
     * Mirror of makePayToReceiverSelected, with the enabled field swapped.
     */
    private fun makeCollectFromReceiverSelected() {
        binding.radioPayReceiver.isChecked = false
        binding.radioCollectFromReceiver.isChecked = true
        binding.etAmountToCollectFromReceiver.enableInput()
        binding.etAmountToPayToReceiver.disableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    /**
     * The icon shows the chosen phone type, and selectedPhoneType keeps it for the request.
     */
    private fun makeMobileTypeSelected() {
        binding.etReceiverPhone1.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_mobile))
        selectedPhoneType = PhoneType.MOBILE
    }

    private fun makeTelephoneTypeSelected() {
        selectedPhoneType = PhoneType.TELEPHONE
        binding.etReceiverPhone1.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_telephone))
    }


    /**
     * Returns null rather than an empty list when there are no images. An entry is null for an
     * image whose upload has not set imageUrl yet.
     */
    private fun getAttachmentImagesUrls(): List<String?>? {
        val attachmentImages: List<String?>?
        if (loadedImagesList.isNotEmpty()) {
            val list = ArrayList<String?>()
            for (image in loadedImagesList) {
                list.add(image.imageUrl)
            }
            attachmentImages = list
        } else {
            attachmentImages = null
        }
        return attachmentImages
    }



    private fun customizeViews() {
        binding.etReceiverPhone1.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etBackupMobile.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etCodValue.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etAmountToCollectFromReceiver.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etAmountToPayToReceiver.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.etCodValue.setCurrency()

        // Picking a location on the map is offered only when the customer has route optimization.
        if (customerInfo?.hasRouteOptimization == true) {
            binding.buttonSelectLocationOnMap.visibility = View.VISIBLE
        } else {
            binding.buttonSelectLocationOnMap.visibility = View.GONE
        }
        // With partial delivery, items are added one by one through the add controls, and the
        // free-text package content field is hidden.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE
        } else {
            binding.iconAddItem.visibility = View.GONE
            binding.containerPackageContent.visibility = View.VISIBLE
            binding.addButton.visibility = View.GONE
        }
        Helper.loadCustomerLogo(binding.toolbarAddShipment.imageBarProfile)
        Helper.loadCustomerLogo(binding.imageViewCustomerLogo)
        setTheLayout(false)

    }

    private fun addOnClickListeners() {
        binding.selectorUser.setOnClickListener(this)
        binding.selectorCompany.setOnClickListener(this)
        binding.buttonShowBackupMobile.setOnClickListener(this)
        binding.buttonHideBackupMobile.setOnClickListener(this)
        binding.buttonIncreaseShipmentItems.setOnClickListener(this)
        binding.buttonDecreaseShipmentItems.setOnClickListener(this)
        binding.buttonSwitchSender.setOnClickListener(this)
        binding.buttonShipmentTypesDropdown.setOnClickListener(this)
        binding.buttonCodMethodsDropdown.setOnClickListener(this)
        binding.buttonServiceTypesDropdown.setOnClickListener(this)
        binding.buttonVehicleTypesDropdown.setOnClickListener(this)
        binding.buttonCreateShipment.setOnClickListener(this)
        binding.toolbarAddShipment.buttonCancel.setOnClickListener(this)
        binding.radioCollectFromReceiver.setOnClickListener(this)
        binding.radioPayReceiver.setOnClickListener(this)
        binding.buttonSelectLocationOnMap.setOnClickListener(this)
        binding.buttonLoadImage.setOnClickListener(this)
        binding.buttonCaptureImage.setOnClickListener(this)
        binding.buttonAddItem.setOnClickListener(this)

        binding.switchIsInsurence.setOnCheckedChangeListener { _, p1 ->
            if (p1) {
                binding.tvInsurenceValue.visibility = View.VISIBLE
                binding.tvInsurence.visibility = View.VISIBLE
            }else {
                binding.tvInsurenceValue.visibility = View.GONE
                binding.tvInsurence.visibility = View.GONE
            }
        }

        binding.etInvoiceNumber.formButton.setOnClickListener {
            // The listener is registered before the scanner starts, so the scan result can reach
            // this fragment.
            BarcodeScanActivity.setBarcodeScanListener(this)
            // Request code 2 matches the branch in onRequestPermissionsResult. That branch starts
            // the scanner once permission is granted.
            if (getCameraPermission(2) == true) {
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }

        binding.etReceiverPhone1.formButton.setOnClickListener {
            showPhoneTypeDialog()
        }

        binding.etReceiverName.formButton.setOnClickListener {
            // The receiver address book may still be null here if no receiver has been picked.
            ReceiverAddressBookRatingDialog(requireContext(),selectedReceiverAddressBook).showDialog()
        }

        // One watcher is shared by the COD field and the amount-to-collect field, so editing
        // either one requests the fees again. Empty text sends no request. Text that is not a
        // number is sent as a null cod.
        val codValueTextWatcher:TextWatcher = object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val charsInput = p0.toString()

                
                    if (charsInput != "") {
                        if (customerInfo?.isSupportAdditionalFees!!) {
                    getAdditionalFees(
                        GetPackageAdditionalFeesRequsetBody(
                            senderRegionId = selectedAddressBook?.address?.regionID,
                            receiverRegionId = selectedReceiverAddress?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            cod = charsInput.toDoubleOrNull()
                        )
                    )
                }
                    }

            }

        }

        binding.etCodValue.setTextWatcher(codValueTextWatcher)
        binding.etAmountToCollectFromReceiver.setTextWatcher(codValueTextWatcher)


        binding.countyCodePicker.setOnCountryChangeListener {
            setSelectedCountry()
        }
    }

    // ================================================OVERRIDDEN METHODS===========================================
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Gallery branch, the counterpart of 5005.
            5006 -> {
                isCameraAction = false
                openGallery()
            }
            2 -> {
                // PERMISSION_GRANTED is 0, so this index reads the first grant result and compares
                // it with 0. The isNotEmpty check guards against an empty result array, which
                // Android delivers when the request is interrupted.
                if (grantResults.isNotEmpty() && grantResults[PackageManager.PERMISSION_GRANTED.toInt()] ==
                    PackageManager.PERMISSION_GRANTED.toInt()
                ) {
                    val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                    requireActivity().startActivity(intent)
                } else {
                    showErrorMessage(
                        context,
                        getStringForFragment(R.string.error_camera_permission_is_needed)
                    )
                }
            }
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[PackageManager.PERMISSION_GRANTED.toInt()] ==
                    PackageManager.PERMISSION_GRANTED.toInt()
                ) {
                    val intent =
                        Intent(requireActivity(), LocationSelectionMapActivity::class.java)
                        if (selectedDestinationLocationOnMap != null) {
                            val extras = Bundle()
                            // The key "1" is used for both the inner bundle and the intent extra.
                            // onActivityResult reads the location back under the same two keys, so
                            // all four must change together.
                            extras.putParcelable("1", selectedDestinationLocationOnMap)
                            intent.putExtra("1", extras)
                        }
                    // Request code 1 must match the first branch in onActivityResult, which stores
                    // the picked location.
                    startActivityForResult(intent, 1)
                } else {
                    showErrorMessage(
                        context,
                        getString(R.string.msg_grant_location_permission)
                    )
                }
            }
            // Camera branch. isCameraAction records that the camera, not the gallery, is the image
            // source.
            5005 -> {
                isCameraAction = true
                mCurrentPhotoPath = openCamera()
            }
            else->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                            val dataBundle = data.getParcelableExtra<Bundle>("1")
                            selectedDestinationLocationOnMap = dataBundle?.getParcelable("1")
                        // The result can arrive after the fragment is detached, and
                        // requireActivity would then throw. Only the marker update is skipped, and
                        // the location is still stored.
                        if (activity != null) {
                            binding.imageViewMarker.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_location_green))
                        }

                    } else {
                        // An OK result with no data clears any earlier location and switches the
                        // marker to red. A cancelled result changes neither.
                        selectedDestinationLocationOnMap = null
                        if (activity != null) {
                            binding.imageViewMarker.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_location_red))
                        }
                    }
                }
            }

            4001 -> {

                if (resultCode == RESULT_OK) {
                    // The path comes from openCamera in the 5005 permission branch, so the capture
                    // must have been started from there.
                    selectedPodImageUri = Uri.parse(mCurrentPhotoPath)
                    if (selectedPodImageUri != null) {
                        val image = Helper.validateCompressedImage(
                            selectedPodImageUri!!,
                            true,
                            context
                        )
                        if (image != null) {
                            loadedImagesList.add(image)
                            if (loadedImagesList.size > 0) {
                                // Only the image just added is uploaded, and only if it has no URL
                                // yet.
                                if (loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                    callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                                }
                            }
                        }  else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.error_image_capture_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_image_capture_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            4002 -> {
               if (resultCode == RESULT_OK) {
                   if (data != null) {
                       selectedPodImageUri = data.data
                       if (selectedPodImageUri != null) {
                           val image = Helper.validateCompressedImage(
                               selectedPodImageUri!!,
                               false,
                               context
                           )
                           if (image != null) {
                               loadedImagesList.add(image)
                               if (loadedImagesList.size > 0) {
                                   if (loadedImagesList[loadedImagesList.size - 1].imageUrl == null) {
                                       callUploadAttachmentImage(loadedImagesList[loadedImagesList.size - 1])
                                   }
                               }

                           } else {
                               Toast.makeText(
                                   requireContext(),
                                   getString(R.string.error_image_loading),
                                   Toast.LENGTH_LONG
                               ).show()
                           }


                       } else {
                           Toast.makeText(
                               requireContext(),
                               getString(R.string.error_image_loading),
                               Toast.LENGTH_LONG
                           ).show()
                       }
                   }
               }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
