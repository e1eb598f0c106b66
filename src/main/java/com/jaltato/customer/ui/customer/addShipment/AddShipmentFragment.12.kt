package com.jaltato.customer.ui.customer.addShipment

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.BlackListStatus
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.io.File
import java.io.IOException

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    private lateinit var codMethodsList: ArrayList<Lookup>
    private var isCameraAction: Boolean = false
    private var isCompanyReceiver: Boolean = false
    private var mCurrentPhotoPath: String? = null
    var packageToEdit: Package? = null
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private lateinit var serviceTypesList: ArrayList<Lookup>
    lateinit var serviceTypesListDynamic: ArrayList<Lookup>
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    lateinit var vehicleTypesList: ArrayList<Lookup>
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    var loadedImagesList = ArrayList<LoadedImage>()
    private var attachmentsCount: Int? = 0

    /**
     * Handle different button clicks
     */
    // Handle different button clicks
    override fun onClick(view: View?) {
        // This throws if it is called with a null view.
        when (view!!.id) {
            R.id.button_switch_sender -> showSenderAddressesDialog()
            R.id.selector_company -> handleOnCompanySelectorClick()
            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
                isCompanyReceiver = false
            }

            R.id.button_add_item -> {
                binding.itemsTitle.visibility = View.GONE
                addNewItem()
            }


            R.id.radio_pay_receiver -> makePayToReceiverSelected()
            R.id.radio_collect_from_receiver -> makeCollectFromReceiverSelected()
            R.id.button_show_backup_mobile -> showBackupMobileField()
            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone)
                // Hiding the backup mobile field also clears its text, so no hidden value remains
                // in it.
                binding.etBackupMobile.editText.setText("")
            }

            R.id.button_cancel -> {
                (requireActivity() as JaltaToActivity).showConfirmationDialog(
                    getString(R.string.cancel_package_confirmation_message),
                    0,
                    dialogAction = ConfirmationDialogAction.CANCEL_SHIPMENT,
                    dialogListener = this
                )
            }

            R.id.button_create_shipment -> {
                collectItemsIntoList()

                val isValidInput = validateInput()

                if (isValidInput.isValid == true) {
                    // A blacklisted receiver only triggers the confirmation dialog when the
                    // customer has the blacklist feature enabled. Creating or editing then waits
                    // on the dialog listener.
                    if (selectedReceiverAddressBook?.blackListStatus == BlackListStatus.BLACK_LIST.name
                        && customerInfo?.isBlackListEnabled == true
                    )
                        (requireActivity() as JaltaToActivity).showConfirmationDialog(
                            getString(R.string.error_black_listed_recipient),
                            0,
                            dialogAction = ConfirmationDialogAction.BLACK_LISTED_RECEIVER,
                            dialogListener = this
                        )
                    else {
                        // A null packageToEdit means this screen creates a new shipment. Otherwise
                        // the existing package is edited.
                        if (packageToEdit == null) {
                            createShipment()
                        } else {
                            editShipment()
                        }
                    }
                } else Helper.showErrorMessage(requireContext(), isValidInput.message)
            }

            R.id.button_load_image -> {
                // The limit of 5 counts new images and existing attachments together, so 3 loaded
                // plus 2 attachments already blocks another one. attachmentsCount is nullable, and
                // the !! here throws if it is ever set to null.
                if (loadedImagesList.size + attachmentsCount!! < 5) {
                    // This records that the pending permission request came from the gallery
                    // button rather than the camera.
                    isCameraAction = false
                    if (getStoragePermission(5006) == true)
                        openGallery()
                } else
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
            }

            R.id.button_capture_image -> {
                if (loadedImagesList.size + attachmentsCount!! < 5) {
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true)
                        // mCurrentPhotoPath becomes "" when the camera could not be opened. It
                        // keeps its old value when the permissions are not yet granted.
                        mCurrentPhotoPath = openCamera()
                } else
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
            }

            R.id.button_shipment_types_dropdown -> binding.dropdownShipmentType.rvDropdownList.expand(
                shipmentTypesList.size
            )

            R.id.button_vehicle_types_dropdown -> binding.dropdownVehicleType.rvDropdownList.expand(
                vehicleTypesList.size
            )

            R.id.button_service_types_dropdown -> {
                // The dynamic list takes precedence once it has been assigned. The isInitialized
                // check avoids reading the lateinit property before then, which would throw.
                val originalListSize =
                    if (this::serviceTypesListDynamic.isInitialized) serviceTypesListDynamic.size else serviceTypesList.size
                binding.dropdownServiceType.rvDropdownList.expand(originalListSize)
            }

            R.id.button_select_location_on_map -> {
                if (Helper.isLocationEnabled(context)) {
                    if (getLocationPermission() == true) {
                        val intent = Intent(
                            requireActivity() as Context,
                            LocationSelectionMapActivity::class.java
                        )
                        // The previously chosen point is passed back to the map screen under key
                        // "1", both as the bundle entry and as the extra. With no previous
                        // selection, the intent carries no extra.
                        selectedDestinationLocationOnMap?.also {
                            val bundle = Bundle()
                            bundle.putParcelable("1", it)
                            intent.putExtra("1", bundle);
                        }
                        startActivityForResult(
                            intent,
                            1
                        )
                    }

                } else Helper.showErrorMessage(
                    context,
                    getString(R.string.msg_enable_location_services)
                )
            }

            R.id.button_decrease_shipment_items -> {
                decrementShipmentItems()
            }

            R.id.button_increase_shipment_items -> {
                incrementShipmentItems()
            }

            R.id.button_cod_methods_dropdown -> {
                binding.dropdownCodMethods.rvDropdownList.expand(codMethodsList.size)
            }
        }
    }

    private fun openGallery() {
        val pickPhoto =
            Intent(Intent.ACTION_PICK)
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(pickPhoto, 4002)


    }

    /**
     * Opens Camera Application
     */
    private fun openCamera(): String {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Make sure camera activit is present
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {

            var photoFile: File? = null
            try {
                photoFile =
                    Helper.createImageFile(requireActivity())
            } catch (ioException: IOException) {
                return ""
            }

            if (photoFile != null) {
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(), "com.jaltato.customer_eva.fileprovider",
                    photoFile!!
                )
                // The returned path is a plain "file:" path built from the same file, not the
                // FileProvider URI handed to the camera. Both point at the file the camera writes
                // to.
                val uri: String = "file:" + photoFile.absolutePath
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // On API 21 and below, the camera app is given read and write access to photoURI
                // explicitly through clipData and the grant flags. Newer versions get no explicit
                // grant here.
                if (Build.VERSION.SDK_INT <= 21) {
                    takePictureIntent.clipData = ClipData.newRawUri("", photoURI)
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivityForResult(
                    takePictureIntent, 4001
                )
                return uri
            }
        }
        // An empty string means no camera activity resolved, or the image file could not be
        // created. In both cases no camera intent is started.
        return ""
    }

    private fun getShipmentTypesFromResponse() {
        val fullNameMap: Map<String, String> = mapOf(
            ShipmentTypes.COD.value to requireContext().getString(R.string.shipment_type_cod),
            ShipmentTypes.REGULAR.value to requireContext().getString(R.string.shipment_type_regular),
            ShipmentTypes.SWAP.value to requireContext().getString(R.string.shipment_type_swap),
            ShipmentTypes.BRING.value to requireContext().getString(R.string.shipment_type_bring)
        )

        // This throws if no customer info was stored when the fragment was created.
        val shipmentTypes = customerInfo!!.shipmentTypes.map { shortForm ->
            val fullName = fullNameMap[shortForm] ?: shortForm // Use short form if no match is found
            Lookup(shortForm, fullName)
        }

        shipmentTypesList = ArrayList(shipmentTypes)
    }
}
