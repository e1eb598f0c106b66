/*
 * Drives the add-or-edit shipment screen. It gathers sender, receiver, shipment type, payment,
 * service, parcel, item and attachment details, asks the server for costs and fees as those
 * choices change, and finally posts a new package or updates an existing one. onViewCreated runs a
 * fixed sequence: initData resets state, the view and listener setup follows, initializeRecyclers
 * builds the dropdowns and default selections, then the network loads start and handleShipmentEdit
 * decides between create and edit mode. onResume fills the form from the edited package once, and
 * dropdown picks reach onItemClick keyed by DropdownTag and land in the selected* fields that the
 * cost, fee and submit code read back. Network work runs in GlobalScope on the IO dispatcher and
 * switches to the main dispatcher for most view updates.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.databinding.FragmentAddShipmentBinding
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.ui.shared.dialogs.ReceiverAddressBookRatingDialog
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.BlackListStatus
import com.jaltato.customer.utils.CodMethods
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.isDouble
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.ServiceTypes
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.yariksoffice.lingver.Lingver
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The fragment implements every listener interface itself, so the adapters, dialogs and scanner it
 * creates all call back into this one instance. The buttons registered in addOnClickListeners all
 * share onClick, which routes on the view id.
 */
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    /**
     * Null until a service type list has been set up. validateInput rejects the form while it is
     * null. Its key, parsed as Long, is the service type id sent in cost requests and in the
     * package.
     */
    var selectedServiceType: Lookup? = null
    /**
     * Static service type list from Helper, assigned only when per-service-type pricing is off.
     * When that pricing is on, the list lives in serviceTypesListDynamic instead, and the service
     * types button checks which one is initialized.
     */
    private lateinit var serviceTypesList: ArrayList<Lookup>
    /**
     * Assigned in initializeRecyclers before any read. Its key (the COD, REGULAR, SWAP or BRING
     * value) decides which payment fields show, what validateInput checks, and how createShipment
     * maps sender and receiver.
     */
    private lateinit var selectedShipmentType: Lookup
    /**
     * Built either from the customer's own shipment type codes or from Helper's default list. Its
     * size also sets how far the shipment type dropdown expands.
     */
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    /**
     * The parcel type adapter is created over this list. Parcel types loaded from the server are
     * handed on through onParcelTypesLoaded.
     */
    private var parcelTypesList: List<ParcelType> =
        emptyList()
    /**
     * Its size sets how far the vehicle type dropdown expands when its button is pressed.
     */
    lateinit var vehicleTypesList: ArrayList<Lookup>
    /**
     * Null until a vehicle type is picked. Cost requests send its key parsed as Long (null when
     * absent), and the package sends 0 when absent.
     */
    var selectedVehicleType: Lookup? = null
    /**
     * Filled from the server by callGetServiceTypes when per-service-type pricing is on. The
     * service types button uses its isInitialized state to pick which list sizes the dropdown.
     */
    lateinit var serviceTypesListDynamic: ArrayList<Lookup>
    /**
     * Defaults to the first COD method. fillPackageData picks by position, so entries 0 to 5 of
     * Helper's list must stay in the order CASH, CHEQUE, BANK_TRANSFER, PREPAID, DIGITAL_WALLET,
     * CARD.
     */
    private lateinit var selectedCodMethod: Lookup
    /**
     * Raw text of the weight field. Cost requests send weight.toLongOrNull(), so "3" is sent as 3,
     * while "2.5" or an empty field is sent as null.
     */
    private var weight: String = ""
    /**
     * Null until a village or an address book is picked. Typing in the receiver address field
     * clears it, so validation fails until a new pick is made. On submit, createShipment and
     * editShipment write the typed description and the map coordinates into this same object.
     */
    private var selectedReceiverAddress: Address? = null
    /**
     * Address book entry behind the current receiver. It feeds the blacklist check on submit and
     * the rating dialog opened from the receiver name field.
     */
    private var selectedReceiverAddressBook: AddressBook? = null
    /**
     * Tracks which receiver selector, person or company, is active. It is set by
     * handleOnCompanySelectorClick and by the user selector branch of onClick.
     */
    private var isCompanyReceiver = false
    /**
     * AppCurrency value derived from the country code picker's dial code in setSelectedCountry and
     * passed to the phone validator. It stays null until the picker's country changes.
     */
    private var country: String? = null

    /**
     * Backing data for the create-address dialog's dropdown adapter. initData resets it to empty.
     */
    private var addressesList: List<DropdownItem> = emptyList()

    /**
     * Sender address book picked for this shipment. When it is null at submit, createShipment
     * builds a sender from the cached login customer, and editShipment keeps the edited package's
     * own sender.
     */
    var selectedAddressBook: AddressBook? = null
    var defaultAddressBook: AddressBook? = null
    /**
     * When set, the create-address dialog is prefilled from this entry and saving updates it by
     * id. Null means saving creates a new sender address. The add-address button sets it back to
     * null.
     */
    private var selectedAddressBookForEdit: AddressBook? = null
    /**
     * Origin region of the package being edited. The weight watcher prefers it over the picked
     * sender's region. The village, service type and vehicle type handlers use it only when no
     * sender address book is picked.
     */
    private var selectedAddressBookRegionId: Long? = null
    /**
     * Binding of the create-address dialog while that dialog is open. onItemClick uses it to place
     * a picked village into the dialog. The dismiss listener sets it back to null, so a pick
     * arriving later is ignored.
     */
    var createAddressBinding: DialogCreateAddressBinding? = null
    /**
     * Receiver phone type chosen in the phone type dialog. It decides the icon on the phone field,
     * the validator's rules, and the phone type name sent with the package.
     */
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * Read once from shared preferences when the fragment is constructed. Its flags switch whole
     * features on or off across this screen: international phone numbers, per-kg pricing,
     * per-service pricing, item-level delivery, additional fees and the blacklist.
     */
    private var customerInfo: GetCustomerInfoResponse =
        SharedPreferenceWrapper.getCustomerInfo()
    /**
     * Non-null only in edit mode. handleShipmentEdit sets it, and it decides whether submit calls
     * createShipment or editShipment.
     */
    var packageToEdit: Package? = null

    /**
     * Uri of the image just captured or picked. onActivityResult sets it before handing the image
     * to the compression helper.
     */
    private var selectedPodImageUri: Uri? = null
    /**
     * Point returned by the map picker. It is sent back to the map activity so the map reopens at
     * that point, and on submit it is copied into the receiver address.
     */
    private var selectedDestinationLocationOnMap: LatLng? = null
    /**
     * "file:" Uri string of the file the camera app writes to, as returned by openCamera. It is
     * empty when no camera app resolves or the file cannot be created.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Images attached in this session. initializeRecyclers hands this exact list to the thumbnails
     * adapter, so initData replaces it before that call and not after. Entries whose imageUrl is
     * still null are uploaded right after being added, and getAttachmentImagesUrls sends each
     * entry's imageUrl with the package.
     */
    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()
    /**
     * Number of attachments already on the edited package. Added to loadedImagesList.size, it caps
     * the images at 5: with 3 existing and 2 new, 3 + 2 = 5 is not below 5, so a third new image
     * is refused.
     */
    private var attachmentsCount: Int? = 0

    /**
     * Items sent with the package. collectItemsIntoList rebuilds it from newItemViews just before
     * validation, and both submit paths clear it when item-level delivery is off.
     */
    private var addedItems: ArrayList<Item> = ArrayList()
    /**
     * Inflated item rows in the order they were added. fillDataInComponent fills row i from item i
     * of the edited package.
     */
    val newItemViews: MutableList<View> = ArrayList()

    /**
     * COD methods from Helper, created in initializeRecyclers. The dropdown adapter and
     * fillPackageData both index into it.
     */
    private lateinit var codMethodsList: ArrayList<Lookup>

    /**
     * Keeps onResume from filling the form from packageToEdit more than once, so returning from
     * the camera, gallery or map does not overwrite the user's edits.
     */
    private var isEditDataFilled = false
    /**
     * Records whether the last image action came from the camera or the gallery. It is set before
     * the permission request and again when the permission result arrives.
     */
    private var isCameraAction = false

    // <editor-fold defaultstate="collapsed" desc="View Binding">

    private var _binding: FragmentAddShipmentBinding? = null
    /**
     * Valid from onCreateView onward. Reading it while _binding is null throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override Methods">
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data binding inflation of the whole form layout. It is not attached to the container
        // here; the returned root is attached by the framework.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_shipment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first because it clears packageToEdit and loadedImagesList.
        // handleShipmentEdit runs last so the edit package it loads is not cleared again.
        // getParcelTypes reads packageToEdit only after its response arrives.
        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        // Sets the initial shipment type, COD method and service type that onResume writes back
        // into their fields. It needs the view's context to build the dropdowns.
        initializeRecyclers(requireContext())
        getParcelTypes()
        getDefaultAddressBook()
        handleShipmentEdit()
    }

    override fun onResume() {
        super.onResume()

        // Rewrites the current service and shipment type labels into their fields on every resume,
        // including after returning from the camera, gallery, map or scanner activities.
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)

        // Fill the form from the package being edited only once
        packageToEdit?.let {
            if (!isEditDataFilled){
                isEditDataFilled = true
                fillPackageData(it)
            }
        }
    }

    /**
     * Navigates to this same destination with the same arguments while popping the current entry
     * inclusively, so a fresh instance replaces this one on the back stack instead of stacking on
     * top of it.
     */
    fun recreateFragment() {
        findNavController().navigate(
            R.id.addShipmentFragment, arguments, NavOptions.Builder()
                .setPopUpTo(R.id.addShipmentFragment, true)
                .build()
        )
    }


    /**
     * Copies an existing package into the form. It relies on initializeRecyclers having built
     * shipmentTypesList and codMethodsList, and it picks COD methods and static service types by
     * index, so those lists must keep a fixed order.
     */
    private fun fillPackageData(pkg: Package) {
        // Keeps the package's origin region so cost requests have a sender region before any
        // sender is picked. The package must carry an origin region ID here, because !! throws on
        // null.
        selectedAddressBookRegionId = pkg.originAddress?.regionID!!
        // The sender label reads "name - business" when a business name exists, and just the name
        // otherwise.
        if (pkg.businessSenderName.isNullOrEmpty()) {
            binding.textSelectedSenderAddressName.text = pkg.senderName
        } else
            binding.textSelectedSenderAddressName.text =
                pkg.senderName + " - " + pkg.businessSenderName
        attachmentsCount = pkg.attachmentsCount
        binding.textSelectedSenderAddressAddress.text = pkg.originAddress?.toStringAddress()
        binding.etReceiverName.setText(pkg.receiverName)
        // With international numbers on, a stored number starting with "+" is split by
        // handlePhoneNumber into a picker code and a local part. Any other number is shown exactly
        // as stored.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            if (pkg.receiverPhone?.startsWith("+")!!)
                handlePhoneNumber(pkg.receiverPhone)
            else
                binding.etReceiverPhone1.setText(pkg.receiverPhone)
        } else
            binding.etReceiverPhone1.setText(pkg.receiverPhone)

        selectedReceiverAddress = pkg.destinationAddress
        binding.etReceiverAddress.setText(pkg.destinationAddress.toString())
        binding.etReceiverAddressDescription.setText(pkg.destinationAddress!!.addressLine1)

        // A missing or zero coordinate counts as no map point. A real pair turns the marker green
        // and is kept so that submit and the map picker reuse it. editShipment writes 0.0 when no
        // point is set, which reads back here as no point.
        if (selectedReceiverAddress?.latitude != null && selectedReceiverAddress?.latitude != 0.0 && selectedReceiverAddress?.longitude != null && selectedReceiverAddress?.longitude != 0.0) {
            binding.imageViewMarker.setImageDrawable(
                ContextCompat.getDrawable(
                    this.requireContext(),
                    R.drawable.ic_location_green
                )
            )

            selectedDestinationLocationOnMap =
                LatLng(selectedReceiverAddress?.latitude!!, selectedReceiverAddress?.longitude!!)

        }
        //branch: show Backup mobile
        if (!pkg.receiverPhone2.isNullOrEmpty()) {
            binding.etBackupMobile.setText(pkg.receiverPhone2)
            showBackupMobileField()
        }
        //branch show business
        if (!pkg.businessReceiverName.isNullOrEmpty()) {
            // Switches the receiver to company mode first, so the business name section is visible
            // before it is filled.
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(pkg.businessReceiverName)
        }
        //branch: show CodValue if is COD
        try {
            // an unknown shipment type throws here and is handled by the catch below
            selectedShipmentType = shipmentTypesList.find { it.key == pkg.shipmentType }!!
            // COD shows the stored amount through Helper.format. The COD field stays visible from
            // the default shipment type setup.
            if (pkg.shipmentType == ShipmentTypes.COD.value) {
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.etCodValue.setText(pkg.cod?.let { Helper.format(it) })
            } else if (pkg.shipmentType == ShipmentTypes.REGULAR.value) {
                // REGULAR hides the COD amount and shows the receiver-pays-cost switch, restored
                // from the package (false when the value is absent).
                binding.etCodValue.visibility = View.GONE
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.switchReceiverPaysCost.isChecked = pkg.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
            } else if (pkg.shipmentType == ShipmentTypes.SWAP.value
                || pkg.shipmentType == ShipmentTypes.BRING.value
            ) {
                // SWAP and BRING replace the single COD field with the collect/pay pair. BRING
                // also swaps the sender and receiver section labels through setTheLayout(true).
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                if (pkg.shipmentType == ShipmentTypes.BRING.value) {
                    setTheLayout(true)
                }
                // The sign of cod picks the direction. Positive means collect from the receiver,
                // negative means pay to the receiver (for example -40.0 selects pay and shows
                // 40.0), and zero selects collect with "0". The make...Selected calls empty both
                // amounts, so they must run before the amount is written.
                if (pkg.cod != null) {
                    if (pkg.cod!! > 0.0) {
                        makeCollectFromReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToCollectFromReceiver.setText(
                            abs(pkg.cod!!).toString()
                        )
                    } else if (pkg.cod!! < 0.0) {
                        makePayToReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToPayToReceiver.setText(
                            abs(pkg.cod!!).toString()
                        )
                    } else {
                        makeCollectFromReceiverSelected()
                        binding.containerSwapValues.visibility = View.VISIBLE
                        binding.etAmountToCollectFromReceiver.setText("0")

                    }
                }
            }

        } catch (e: Exception) {
            // Reached when the package's shipment type is not in shipmentTypesList. The field then
            // shows the raw type code, and the selection is built from that code through
            // Lookup.fromNullableString.
            binding.etShipmentTypes.setText(pkg.shipmentType)
            selectedShipmentType = Lookup.fromNullableString(pkg.shipmentType)!!
        }
        //branch: select COD Method
        when (pkg.paymentType) {
            // Each payment type maps to a fixed position in codMethodsList. An unmatched value
            // keeps the first method selected in initializeRecyclers.
            CodMethods.CASH.value -> {
                selectedCodMethod = codMethodsList[0]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
            CodMethods.CHEQUE.value -> {
                selectedCodMethod = codMethodsList[1]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
            CodMethods.BANK_TRANSFER.value -> {
                selectedCodMethod = codMethodsList[2]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
            CodMethods.PREPAID.value -> {
                selectedCodMethod = codMethodsList[3]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
            CodMethods.DIGITAL_WALLET.value -> {
                selectedCodMethod = codMethodsList[4]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
            CodMethods.CARD.value -> {
                selectedCodMethod = codMethodsList[5]
                binding.etCodMethods.setText(selectedCodMethod.value)
            }
        }
        // Without per-service pricing, the static list is indexed by position: STANDARD is 0,
        // EXPRESS is 1 and THREE_TO_FIVE_DAYS is 2. With it, callGetServiceTypes reloads the list
        // from the server and selects the entry whose key equals the package's serviceTypeId, then
        // loads vehicle types for it.
        if (!customerInfo?.isPricingPerServiceTypeEnabled!!) {
            when (pkg.serviceType) {
                ServiceTypes.STANDARD.value -> {
                    selectedServiceType = serviceTypesList[0]
                }
                ServiceTypes.EXPRESS.value -> {
                    selectedServiceType = serviceTypesList[1]
                }
                ServiceTypes.THREE_TO_FIVE_DAYS.value -> {
                    selectedServiceType = serviceTypesList[2]
                }
            }
            binding.etServiceTypes.setText(selectedServiceType?.value)
        } else {
            callGetServiceTypes(pkg.serviceTypeId)
        }
        if (!pkg.invoiceNumber.isNullOrEmpty()) {
            binding.etInvoiceNumber.setText(pkg.invoiceNumber)
        }

        // A missing or non-positive quantity leaves the counter as it was.
        if (pkg.quantity != null && pkg.quantity!! > 0)
            binding.textShipmentItemsCount.text = pkg.quantity.toString()

        if (!pkg.notes.isNullOrEmpty())
            binding.etNotes.setText(pkg.notes)

        binding.switchContainsHazardousMaterials.isChecked =
            pkg.isHazardousMaterial ?: false

        binding.switchNeedsWrapping.isChecked =
            pkg.isNeedPackaging ?: false

        binding.switchIsFragile.isChecked =
            pkg.isFragile ?: false

        if (!pkg.description.isNullOrEmpty())
            binding.etPackageContent.setText(pkg.description)

        if (!pkg.customerNotes.isNullOrEmpty()) {
            binding.etPrivateNotes.setText(pkg.customerNotes)
        }

        // Setting this text fires the per-kg weight watcher when that feature is on, which sends a
        // cost request with the stored values.
        binding.etPackageWeight.setText(
            pkg.weight.toString()
        )
        // Mirrors the field so cost requests sent before the user types still carry the stored
        // weight.
        weight = pkg.weight.toString()

        // The phone type is stored by enum name. Any other value keeps the current type.
        when (pkg.phoneType) {
            PhoneType.MOBILE.name -> makeMobileTypeSelected()
            PhoneType.TELEPHONE.name -> makeTelephoneTypeSelected()
        }

        // With item-level delivery, newItemViews is cleared and one empty row is inflated per
        // stored item. fillDataInComponent then writes each item's name and price into its row by
        // position.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE
            pkg.packageItemsToDeliverList?.let {
                newItemViews.clear()
                for (i in it.iterator()) {
                    addNewItem()
                }
                fillDataInComponent(pkg)
            }
        } else {
            binding.iconAddItem.visibility = View.GONE
            binding.containerPackageContent.visibility = View.VISIBLE
            binding.addButton.visibility = View.GONE
        }

        // The cost section is shown for MAIN users, and for MEMBER users unless costs are hidden
        // for members. Because && binds tighter than ||, the hide flag applies only to members. A
        // MAIN user with the flag set still sees costs.
        if (customerInfo?.role == "MAIN" || customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!) {
            if (customerInfo?.isSupportAdditionalFees!!) {
                binding.containerAdditionalFees.visibility = View.VISIBLE
                // Fee values are shown as the package stores them, and the insurance switch is
                // restored (false when the value is absent).
                binding.tvAdditionalCodFeesValue.text = pkg.additionalCodFee.toString()
                binding.tvInsurenceValue.text = pkg.insuranceFee.toString()
                binding.switchIsInsurence.isChecked = pkg.isInsured ?: false
            }

            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.text =
                "${getStringForFragment(R.string.delivery_cost)} ${pkg.cost}"
        }

    }

    //=============================================PRIVATE PROPERTIES===============================================

    //=============================================PRIVATE METHODS===============================================

    private fun handleShipmentEdit() {
        // A package stashed in shared preferences marks edit mode. It is deleted right after being
        // read, so a later visit opens in create mode. The package itself is applied later, by
        // onResume.
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val packageForEdit = SharedPreferenceWrapper.getPackageForEdit()
            // A stored flag whose package reads back as null leaves the header and the add-more
            // section as they are in the layout.
            if (packageForEdit != null) {
                SharedPreferenceWrapper.deletePackageForEdit()
                packageToEdit = packageForEdit
                binding.toolbarAddShipment.textHeader.text =
                    getStringForFragment(R.string.title_edit_shipment)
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
     * Resets all per-form state on each onViewCreated, because field values outlive a destroyed
     * view. loadedImagesList gets a fresh list here, before initializeRecyclers gives it to the
     * thumbnails adapter.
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

        // With international numbers on, the picker starts at the country of the app currency.
        // Otherwise the picker is hidden and country stays null.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            setDefaultCountryCodeByCurrency()
        } else {
            binding.countyCodePicker.visibility = View.GONE
        }

    }

    /**
     * Enables only the pay field and empties both amounts, so switching direction never carries a
     * typed amount over.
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
     * Enables only the collect field and empties both amounts. fillPackageData and the SWAP/BRING
     * setup call this before writing any amount.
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
     * The icon and the stored type change together, so the field always shows the type the
     * validator will use.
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
     * Returns null rather than an empty list when no images were added. Otherwise each entry adds
     * its imageUrl, in list order.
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

    /**
     * Phone fields get the phone keypad and money fields a decimal keypad. The map button appears
     * only with route optimization. When item-level delivery is on, the item rows replace the
     * free-text content box.
     */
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

        if (customerInfo?.hasRouteOptimization == true) {
            binding.buttonSelectLocationOnMap.visibility = View.VISIBLE
        } else {
            binding.buttonSelectLocationOnMap.visibility = View.GONE
        }
        // The same visibility rule is applied again by fillPackageData in edit mode.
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
        // Starts with the normal sender/receiver wording. initializeRecyclers then calls
        // handleSelectedShipmentType, which sets the wording for the preselected type.
        setTheLayout(false)

    }

    /**
     * Plain buttons go to onClick. The insurance switch, scanner button, phone type button, rating
     * button, COD watcher and country picker each get their own listener here.
     */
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

        // Shows the insurance fee row only while the switch is on. Restoring the switch in
        // fillPackageData therefore also restores the row.
        binding.switchIsInsurence.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvInsurenceValue.visibility = View.VISIBLE
                binding.tvInsurence.visibility = View.VISIBLE
            }else {
                binding.tvInsurenceValue.visibility = View.GONE
                binding.tvInsurence.visibility = View.GONE
            }
        }

        // The scanner listener is registered before the permission check, so onScan receives the
        // value whether the scanner starts here or from onRequestPermissionsResult with request
        // code 2.
        binding.etInvoiceNumber.formButton.setOnClickListener {
            BarcodeScanActivity.setBarcodeScanListener(this)
            if (getCameraPermission(2) == true) {
                val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }

        binding.etReceiverPhone1.formButton.setOnClickListener {
            showPhoneTypeDialog()
        }

        binding.etReceiverName.formButton.setOnClickListener {
            // Opens the rating dialog for the current receiver address book, which may be null.
            // The button is only visible after setSelectedReceiverAddressBook with the blacklist
            // feature on.
            ReceiverAddressBookRatingDialog(requireContext(),selectedReceiverAddressBook).showDialog()
        }

        // Shared by the COD field and the collect-from-receiver field. When additional fees are
        // on, any non-empty text requests fees for the picked sender and receiver regions, the
        // selected parcel type and the typed amount. Text that does not parse as a number is sent
        // as a null cod, for example "12a".
        val codValueTextWatcher:TextWatcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val charsInput = s.toString()

                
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

        // A new country updates country, which validateInput passes to the phone validator.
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

        // The gallery and camera buttons request with 5006 and 5005, the scanner button with 2,
        // and the 3 branch opens the map picker. Any other code goes to the base class.
        when (requestCode) {
            // Clears the camera flag and opens the gallery once the storage request returns.
            5006 -> {
                isCameraAction = false
                openGallery()
            }
            // The isNotEmpty check comes before grantResults[0], so an empty result array is
            // treated as a denial instead of throwing.
            2 -> {
                // The isNotEmpty check guards against an empty result array, which Android
                // delivers when the request is interrupted.
                if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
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
                if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // Passes the previous map point under key "1" inside a nested Bundle, the same
                    // shape onActivityResult reads back for request code 1.
                    val intent =
                        Intent(requireActivity(), LocationSelectionMapActivity::class.java)
                        if (selectedDestinationLocationOnMap != null) {
                            val extras = Bundle()
                            extras.putParcelable("1", selectedDestinationLocationOnMap)
                            intent.putExtra("1", extras)
                        }
                    startActivityForResult(intent, 1)
                } else {
                    showErrorMessage(
                        context,
                        getString(R.string.msg_grant_location_permission)
                    )
                }
            }
            5005 -> {
                isCameraAction = true
                mCurrentPhotoPath = openCamera()
            }
            else->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Request code 1 returns the map point, 4001 the camera photo written to mCurrentPhotoPath,
     * and 4002 a gallery pick in data.data. Any other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {

                // Only an OK result changes the point, so cancelling keeps the old one. OK with no
                // data clears the point and shows the red marker.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                            val dataBundle = data.getParcelableExtra<Bundle>("1")
                            selectedDestinationLocationOnMap = dataBundle?.getParcelable("1")
                        if (activity != null) {
                            binding.imageViewMarker.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_location_green))
                        }

                    } else {
                        selectedDestinationLocationOnMap = null
                        if (activity != null) {
                            binding.imageViewMarker.setImageDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.ic_location_red))
                        }
                    }
                }
            }

            4001 -> {

                if (resultCode == RESULT_OK) {
                    // The camera writes into the file prepared by openCamera, so the Uri comes
                    // from the saved path rather than from the result intent.
                    selectedPodImageUri = Uri.parse(mCurrentPhotoPath)
                    if (selectedPodImageUri != null) {
                        // The helper is called with true for camera images and false for gallery
                        // picks. A null result shows the capture-failed toast.
                        val image = Helper.validateCompressedImage(
                            selectedPodImageUri!!,
                            true,
                            context
                        )
                        if (image != null) {
                            // The new image is appended and then uploaded at once while its
                            // imageUrl is still null.
                            loadedImagesList.add(image)
                            if (loadedImagesList.size > 0) {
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
                       // Gallery picks come back as a content Uri in data.data. A null Uri or a
                       // rejected image shows the image-loading toast.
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

    /**
     * Each receiver field searches only after 500 ms without typing, and only while it has focus
     * and holds text. Text set from code, or an emptied field, collapses the dropdown instead.
     * RxJava's debounce delivers on a background scheduler, so the collapse is posted to the UI
     * thread.
     */
    private fun addTextChangeListeners() {
        binding.etReceiverName.editText.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    if (binding.etReceiverName.editText.hasFocus() && it.isNotEmpty()) {
                        // Clears the previous pick before searching, so a stale selection is not
                        // kept for a new phrase.
                        binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                        searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
                    } else requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }, {
                    Log.e("MainActivity", it.toString())
                })

        binding.etReceiverPhone1.editText.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    if (binding.etReceiverPhone1.editText.hasFocus() && it.isNotEmpty()) {
                        binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                        // A new phone search also drops the receiver address book, which hides the
                        // rating button until another entry is picked.
                        resetSelectedReceiverAddressBook()
                        searchReceiverBooks(it.toString(), DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
                    } else requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
                }, {
                    Log.e("MainActivity", it.toString())
                })

        binding.etReceiverAddress.editText.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    if (binding.etReceiverAddress.editText.hasFocus() && it.isNotEmpty()) {
                        binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
                        // Typing a new address clears the chosen address and receiver book, so
                        // validation fails until a village is picked again. The search uses the
                        // tag that the receiver address adapter was built with.
                        selectedReceiverAddress = null
                        resetSelectedReceiverAddressBook()
                        searchVillages(it.toString(), (binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).tag)
                    } else requireActivity().runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    }
                }, {
                    Log.e("MainActivity", it.toString())
                })

        // Package content is limited to 50 characters
        binding.etPackageContent.textChanges()
                .subscribe({
                    // Shows 50 minus the current length followed by the localized suffix. For
                    // example, 12 typed characters show "38".
                    binding.tvRemainingCharactersForPackageContent.text = "${50 - it.length}" + " ${getStringForFragment(R.string.characters_left)}"
                }, {
                    Log.e("MainActivity", it.toString())
                })

        // Recalculate the package cost whenever the weight changes
        if (customerInfo?.isEnablePricingPerkg!!) {
            // Each edit of the weight resends the cost request. The sender region prefers
            // selectedAddressBookRegionId. The receiver falls back to the edited package's
            // destinationAddressID. Parcel, service, vehicle and weight fall back to the edited
            // package's values, so "2.5" typed here gives null and the package weight converted
            // with toLong is sent.
            binding.etPackageWeight.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    weight = s.toString()
                    getPackageCost(GetPackageCostRequestBody(
                            if (selectedAddressBookRegionId == null)
                                selectedAddressBook?.address?.regionID
                            else selectedAddressBookRegionId,
                            when {
                                selectedReceiverAddress != null -> selectedReceiverAddress!!.regionID
                                packageToEdit != null -> packageToEdit!!.destinationAddressID
                                else -> null
                            },
                            if ((binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem != null)
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem!!.id
                            else packageToEdit?.parcelTypeID,
                            selectedServiceType?.key?.toLongOrNull() ?: packageToEdit?.serviceTypeId,
                            selectedVehicleType?.key?.toLongOrNull() ?: packageToEdit?.vehicleTypeId,
                            weight.toLongOrNull() ?: packageToEdit?.weight?.toLong()
                    ))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

    }

    /**
     * Builds the three search dropdowns and the thumbnail strip, then the fixed-choice dropdowns,
     * each with its default selection written into its field. The DropdownTag given to each
     * adapter is what onItemClick switches on.
     */
    private fun initializeRecyclers(context: Context) {
        binding.dropdownAddressBooks.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK)
        }

        binding.rvThumbnails.apply {
            layoutManager = LinearLayoutManager(this@AddShipmentFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ThumbnailsAdapter(loadedImagesList, this@AddShipmentFragment)
        }

        binding.dropdownReceiverAddress.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
        }

        binding.dropdownPhoneAddressBooks.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment, DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
        }

        // The customer's own shipment type codes take precedence over Helper's defaults when
        // present.
        if (customerInfo!!.shipmentTypes != null && customerInfo?.shipmentTypes!!.isNotEmpty())
            getShipmentTypesFromResponse()
        else
            shipmentTypesList = Helper.getShipmentTypes(requireContext())
        // Preselects the COD entry when the list has one, and otherwise the first entry, so the
        // list must not be empty.
        selectedShipmentType = shipmentTypesList.firstOrNull { it.key == ShipmentTypes.COD.value } ?: shipmentTypesList[0]
        handleSelectedShipmentType()
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // TYPE_NULL keeps the keyboard closed on dropdown-only fields, so a value can only come
        // from the list.
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownShipmentType.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(shipmentTypesList, this@AddShipmentFragment, DropdownTag.SHIPMENT_TYPES)
        }

        codMethodsList = Helper.getCodMethods(requireContext())
        selectedCodMethod = codMethodsList[0]
        binding.etCodMethods.editText.setText(selectedCodMethod.value)
        binding.etCodMethods.editText.inputType = InputType.TYPE_NULL
        binding.dropdownCodMethods.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(codMethodsList, this@AddShipmentFragment, DropdownTag.COD_METHODS)
        }

        // Without per-service pricing, the static list defaults to its first entry. With it,
        // callGetServiceTypes loads the server list, selects its first entry and then loads
        // vehicle types for that entry.
        if (!customerInfo?.isPricingPerServiceTypeEnabled!!) {
            serviceTypesList = Helper.getServiceTypes(requireContext())
            selectedServiceType = serviceTypesList[0]
            binding.etServiceTypes.editText.setText(selectedServiceType?.value)
            binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
            binding.dropdownServiceType.rvDropdownList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = DropdownListAdapter(serviceTypesList, this@AddShipmentFragment, DropdownTag.SERVICE_TYPES)
            }
        } else {
            callGetServiceTypes()
        }

        // The adapter reports parcel type choices back to onParcelTypeSelect, which refreshes cost
        // and fees.
        binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this)
    }

    /**
     * Stores the sender and shows it. The name reads "full name - business" when a business name
     * exists, and just the full name otherwise.
     */
    fun updateSelectedSenderAddressBook(addressBook: AddressBook) {

        selectedAddressBook=addressBook
        binding.textSelectedSenderAddressAddress.text=addressBook.address.toString()

        if(!addressBook.businessName.isNullOrEmpty()){
            binding.textSelectedSenderAddressName.text=addressBook.fullName+" - "+addressBook.businessName
        }else{
            binding.textSelectedSenderAddressName.text=addressBook.fullName
        }

    }

    /**
     * The rating button next to the receiver name appears only when the blacklist feature is on.
     * resetSelectedReceiverAddressBook hides it again.
     */
    private fun setSelectedReceiverAddressBook(addressBook: AddressBook?) {
        selectedReceiverAddressBook=addressBook

        if (customerInfo?.isBlackListEnabled == true) {
            binding.etReceiverName.formButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called from initData and from the phone and address searches, so editing the receiver fields
     * always drops the book-based receiver and its rating button.
     */
    private fun resetSelectedReceiverAddressBook() {
        selectedReceiverAddressBook=null

        binding.etReceiverName.formButton.visibility = View.GONE
    }

    /**
     * Shows the wait dialog, loads parcel types on the IO dispatcher, and reports each outcome
     * back on the main dispatcher. In edit mode the package's parcel type is marked selected
     * before the list is handed on.
     */
    private fun getParcelTypes() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

                try {
                    val response = ApiAdapter.getApiClient().getParcelTypes()

                    withContext(Dispatchers.Main) {
                        onParcelTypesResponse(this@AddShipmentFragment)
                    }

                    if (response.isSuccessful && response.body() != null) {

                        val parcelTypes = response.body()!!.parcelTypes

                        // Preselect the parcel type of the package being edited
                        packageToEdit?.let {
                            // Matching is skipped only when the edited package's parcelTypeID is
                            // exactly 0. A null id enters the loop but equals no parcel type id,
                            // so nothing is selected.
                            if(it.parcelTypeID == null || it.parcelTypeID != 0L){
                                for (i in parcelTypes.indices) {

                                    if (parcelTypes[i].id == packageToEdit!!.parcelTypeID) {
                                        parcelTypes[i].selected = true
                                        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).setSelectedItem(
                                            parcelTypes[i]
                                        )
                                    }

                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            onParcelTypesLoaded(parcelTypes, this@AddShipmentFragment)
                        }

                    } else {
                        // An error body that is missing or is not JSON falls through to the
                        // parse-failed callback.
                        try {
                            val responseStr = response.errorBody()!!.string()
                            val responseJson = JSONObject(responseStr)
                            withContext(Dispatchers.Main) {
                                onParcelTypesError(this@AddShipmentFragment, responseJson)
                            }
                        } catch (parseException: Exception) {
                            withContext(Dispatchers.Main) {
                                onParcelTypesErrorParseFailed(this@AddShipmentFragment)
                            }
                        }
                    }

                } catch (exception: Exception) {
                    // A thrown exception, for example a network failure, runs the failure
                    // callback, logs the stack trace, and then runs the exception callback.
                    withContext(Dispatchers.Main) {
                        onParcelTypesFailure(this@AddShipmentFragment)
                    }
                    Helper.logException(exception, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        onParcelTypesException(exception, this@AddShipmentFragment)
                    }
                }
            }

        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Searches on the IO dispatcher and passes along the dropdown tag of the field that asked.
     * Offline, it shows the connection error instead.
     */
    private fun searchReceiverBooks(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchReceiverBooks(searchPhrase, tag, this@AddShipmentFragment)
            }

        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private fun searchVillages(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchVillages(searchPhrase, tag, this@AddShipmentFragment)
            }

        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Shows the wait dialog and posts the new sender address on IO, handing the dialog along to
     * postSenderAddress. Offline, it hides the wait dialog again and shows the connection error.
     */
    private fun createSenderAddress(createAddressBookRequestBody: CreateAddressBookRequestBody,alertDialog: AlertDialog) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

                postSenderAddress(
                    createAddressBookRequestBody,
                    this@AddShipmentFragment,
                    alertDialog
                )
            }

        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private fun editSenderAddress(createAddressBookRequestBody: CreateAddressBookRequestBody, addressBookId: Long, alertDialog: AlertDialog) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

                putSenderAddress(
                    createAddressBookRequestBody,
                    addressBookId,
                    this@AddShipmentFragment,
                    alertDialog
                )
            }

        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the default sender address book and hands it to the UI on the main dispatcher. It then
     * copies the address, name, business name (empty when null) and first phone into the cached
     * login response, which createShipment uses as the sender when none is picked.
     */
    private fun getDefaultAddressBook(){
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

               try {

                   val response = ApiAdapter.getApiClient().getDefaultAddressBook()

                   if (response.isSuccessful && response.body() != null) {

                       val defaultAddressBook = response.body()!!

                       withContext(Dispatchers.Main) {
                           onDefaultAddressBookLoaded(defaultAddressBook, this@AddShipmentFragment)
                       }

                       // Keep the cached customer in sync with the default address book
                       val loginResponse = SharedPreferenceWrapper.getLoginResponse()

                       // The ?. calls make these writes no-ops when the cached login response has
                       // no customer, but the response is still saved.
                       loginResponse.customer?.address=defaultAddressBook.address
                       loginResponse.customer?.fullName=defaultAddressBook.fullName
                       loginResponse.customer?.businessName=defaultAddressBook.businessName?:""
                       loginResponse.customer?.phone=defaultAddressBook.phone1

                       SharedPreferenceWrapper.saveLoginResponse(loginResponse)

                   }
               } catch (ex: Exception) {
                   Helper.logException(ex, Throwable().stackTraceToString())
                   withContext(Dispatchers.Main) {
                       onDefaultAddressBookException(ex, this@AddShipmentFragment)
                   }
               }
            }

        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Requests fees on IO through fetchAdditionalFees. Each caller builds the body from the picked
     * sender and receiver regions, the selected parcel type and the COD amount.
     */
    private fun getAdditionalFees(getPackageAdditionalFeesRequsetBody: GetPackageAdditionalFeesRequsetBody) {

        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchAdditionalFees(getPackageAdditionalFeesRequsetBody)
            }

        } else {
            // Offline, the fees container is hidden so no stale fees stay on screen.
            binding.containerAdditionalFees.visibility=View.GONE
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }

    }

    /**
     * Requests the cost on IO through fetchPackageCost. Offline, onPackageCostFailed runs on the
     * UI thread, hiding the cost section and showing the connection error.
     */
    private fun getPackageCost(getPackageCostRequestBody: GetPackageCostRequestBody) {

        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchPackageCost(getPackageCostRequestBody)
            }

        } else {

            requireActivity().runOnUiThread {
                onPackageCostFailed(this)
            }

        }

    }

    /**
     * Takes the fragment explicitly. getPackageCost passes itself from its offline branch.
     */
    private fun onPackageCostFailed(fragment: AddShipmentFragment) {
        // Hide cost container
        fragment.binding.containerPackageCost.visibility = View.GONE
        // Show error message
        Helper.showErrorMessage(
            fragment.requireContext(),
            fragment.getStringForFragment(R.string.error_check_internet_connection)
        )
    }

    /**
     * Loads service types into serviceTypesListDynamic and selects the first entry. Without an id,
     * it then loads vehicle types for that first entry. With an id (edit mode), it selects the
     * entry whose key equals the id and loads vehicle types with the package's vehicle type id. No
     * match leaves the first entry and loads no vehicle types.
     */
    private fun callGetServiceTypes(id: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getServiceTypesDropDown()
                    if (response?.isSuccessful == true && response.body() != null) {
                        serviceTypesListDynamic = ArrayList(response.body()!!.mapNotNull { serviceType ->
                            getServiceTypeLookup(serviceType)
                        })
                        // An empty server list throws here, and the catch below shows the service
                        // types error.
                        selectedServiceType = serviceTypesListDynamic[0]
                        withContext(Dispatchers.Main) {
                            setupServiceTypesDropdown()
                        }
                        // Keys hold the id as text, so toLongOrNull recovers the number. A key
                        // that does not parse throws at !!, and the catch below handles it.
                        if (id == null) callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                        else {
                            serviceTypesListDynamic.find { serviceType ->
                                serviceType.key == id.toString()
                            }?.let {
                                withContext(Dispatchers.Main) {
                                    applyServiceTypeSelection(it)
                                }
                                callGetVehicleTypes(
                                    selectedServiceType?.key?.toLongOrNull()!!,
                                    packageToEdit?.vehicleTypeId
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showServiceTypesError(ex)
                    }
                }

            }
        } else Helper.showErrorMessage(
            requireContext(), getStringForFragment(R.string.error_check_internet_connection)
        )
    }

    /**
     * Loads vehicle types on IO for service type id. vId is the edited package's vehicle type id
     * and is passed along with it. Offline, it shows the connection error.
     */
    private fun callGetVehicleTypes(id: Long, vId: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { fetchVehicleTypes(id, vId) }
        } else Helper.showErrorMessage(
            requireContext(), getStringForFragment(R.string.error_check_internet_connection)
        )
    }

    /**
     * Builds a Lookup keyed by the id as text and labelled by the locale from Lingver: arabicName
     * for Arabic, name for English and any other locale. A null label becomes "".
     */
    private fun getServiceTypeLookup(serviceType: GetServiceTypesResponse): Lookup {
        val lang = Lingver.getInstance().getLocale().toString()
        val name = when (lang) {
            AppLanguages.ENGLISH.value -> serviceType.name
            AppLanguages.ARABIC.value -> serviceType.arabicName
            else -> serviceType.name
        }
        return Lookup(
            serviceType.id.toString(), name ?: ""
        )
    }

    /**
     * Same labelling rule as getServiceTypeLookup, for vehicle types. It is internal, so other
     * code in the module can build the same lookups.
     */
    internal fun getVehicleTypeLookup(vehicleType: VehicleType): Lookup {
        val lang = Lingver.getInstance().getLocale().toString()
        val name = when (lang) {
            AppLanguages.ENGLISH.value -> vehicleType.name
            AppLanguages.ARABIC.value -> vehicleType.arabicName
            else -> vehicleType.name
        }
        return Lookup(
            vehicleType.id.toString(), name ?: ""
        )
    }

    /**
     * [validateInput] is to validate all user input
     */
    private fun validateInput(): PackageValidationResult {
        // Every check runs and marks its own field, so all problems show at once. The message
        // stays the generic mandatory-fields text unless the phone check replaces it.
        var errorMessage = getStringForFragment(R.string.error_fill_all_mandatory_fields)
        var isValid = true

        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()

        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()

        // Validates against the chosen phone type and the picker's country. On failure the message
        // becomes the validator's number range, wrapped in a "telephone must consist of ...
        // numbers" sentence for telephones.
        val phoneValidationResult =
            Helper.validateMobileNumber(selectedPhoneType, binding.etReceiverPhone1.text, country)
        if (phoneValidationResult.isValid != true) {
            errorMessage = if (!customerInfo?.isSupportInternationalPhoneNumbers!!) {
                if (selectedPhoneType == PhoneType.TELEPHONE) {
                    getStringForFragment(R.string.telephone_number_must_consist_of) + " " + phoneValidationResult.numberRange + " " + getStringForFragment(
                        R.string.numbers
                    )
                } else {
                    phoneValidationResult.numberRange.toString()
                }
            } else {
                if (selectedPhoneType == PhoneType.TELEPHONE) {
                    getStringForFragment(R.string.telephone_number_must_consist_of) + " " + phoneValidationResult.numberRange + " " + getStringForFragment(
                        R.string.numbers
                    )
                } else {
                    phoneValidationResult.numberRange.toString()
                }
            }
            isValid = false
            binding.etReceiverPhone1.makeInvalid()
        } else
            binding.etReceiverPhone1.makeValid()

        // The address counts only when it was picked from a dropdown, because typing clears
        // selectedReceiverAddress.
        if (selectedReceiverAddress == null) {
            binding.etReceiverAddress.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddress.makeValid()

        if (binding.etReceiverAddressDescription.isEmpty()) {
            binding.etReceiverAddressDescription.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddressDescription.makeValid()
        // COD requires only non-empty text here. createShipment checks that it parses as a number.
        if (selectedShipmentType.key == ShipmentTypes.COD.value &&
            binding.etCodValue.isEmpty()
        ) {
            binding.etCodValue.makeInvalid()
            isValid = false
        } else binding.etCodValue.makeValid()

        // Null happens when per-service pricing is on and the server list has not arrived, or
        // failed to load.
        if (selectedServiceType == null) {
            binding.etServiceTypes.makeInvalid()
            isValid = false
        } else {
            binding.etServiceTypes.makeValid()
        }

        // SWAP and BRING need a numeric amount, checked by Helper.isDouble, in whichever of
        // collect or pay is selected. The other field is then disabled.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked) {
                if (binding.etAmountToCollectFromReceiver.text.isNotEmpty()) {
                    if (Helper.isDouble(binding.etAmountToCollectFromReceiver.text)) {
                        binding.etAmountToCollectFromReceiver.makeValid()
                        binding.etAmountToPayToReceiver.disableInput()
                    } else {
                        binding.etAmountToCollectFromReceiver.makeInvalid()
                        isValid = false
                    }
                } else {
                    binding.etAmountToCollectFromReceiver.makeInvalid()
                    isValid = false
                }
            } else {
                if (binding.etAmountToPayToReceiver.text.isNotEmpty()) {
                    if (Helper.isDouble(binding.etAmountToPayToReceiver.text)) {
                        binding.etAmountToCollectFromReceiver.disableInput()
                        binding.etAmountToPayToReceiver.makeValid()
                    } else {
                        binding.etAmountToPayToReceiver.makeInvalid()
                        isValid = false
                    }
                } else {
                    binding.etAmountToPayToReceiver.makeInvalid()
                    isValid = false
                }
            }
        }
        // Each item needs a name and a parsed price. collectItemsIntoList stores a non-numeric
        // price as null, so "abc" fails here. The message is shown once for each failing item.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            addedItems.forEach { shipmentItem ->
                if (shipmentItem.itemCOD == null || shipmentItem.itemName.isNullOrEmpty()) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.validation_item_message)
                    )

                    isValid = false
                }
            }
        }
        // When a description is required, an empty content box gets a red border and a red hint,
        // and both are reset to normal once it is filled.
        if (customerInfo?.isDescriptionMandatoryInAddPackageForm == true) {
            if (binding.etPackageContent.text.isEmpty()) {
                binding.etReceiverAddressDescription.makeInvalid()
                binding.containerPackageContent.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.border_outlined_edittext_red
                )
                binding.textPackageContentHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {
                binding.containerPackageContent.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.border_outlined_edittext
                )
                binding.textPackageContentHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )
            }
        }
        // With per-kg pricing, the weight is required and is marked through its border and label
        // colours, the same way as the content box.
        if (customerInfo?.isEnablePricingPerkg == true) {
            if (binding.etPackageWeight.text.isEmpty()) {
                binding.borderPackageWeight.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.border_outlined_edittext_red
                )
                binding.textPackageWeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selectedBottomBarItemTint
                    )
                )
                isValid = false
            } else {
                binding.borderPackageWeight.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.border_outlined_edittext
                )
                binding.textPackageWeightText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.fontTitleBlack
                    )
                )
            }
        }
        // When the customer must add invoice numbers, an empty invoice field fails the form.
        if (customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true) {
            if (binding.etInvoiceNumber.isEmpty()) {
                binding.etInvoiceNumber.makeInvalid()
                isValid = false
            } else {
                binding.etInvoiceNumber.makeValid()
            }
        }
        return PackageValidationResult(errorMessage, isValid)
    }

    /**
     * Builds the package from the form and posts it, assuming validateInput passed. On success it
     * leaves the screen through onBackPressed.
     */
    private fun createShipment() {
        // Writes the description and the map point into the picked receiver address object itself.
        // Without a map point the coordinates are set to null.
        selectedReceiverAddress?.addressLine1 =
            binding.etReceiverAddressDescription.text //set receiver address description
        if (selectedDestinationLocationOnMap != null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap?.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap?.latitude
        } else {
            selectedReceiverAddress?.latitude = null
            selectedReceiverAddress?.longitude = null
        }

        // COD needs a parseable number, so "12.5" becomes 12.5. Other types send 0.0. The early
        // return comes before showWaitDialog, so no wait dialog is left open.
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
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value ||
            selectedShipmentType.key == ShipmentTypes.BRING.value
        ) {
            if (binding.radioCollectFromReceiver.isChecked)
                amountToCollectFromReceiver = binding.etAmountToCollectFromReceiver.text.toDouble()
            else
                amountToPayToReceiver = binding.etAmountToPayToReceiver.text.toDouble()
        }
        // Without a picked sender, the cached login customer saved by getDefaultAddressBook
        // becomes the sender. With no cached address, submission stops with a message.
        if (selectedAddressBook == null) {
            val loginResponse = SharedPreferenceWrapper.getLoginResponse().customer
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
        // The receiver-pays-cost flag is sent only for REGULAR. Other types send null.
        if (selectedShipmentType.key == ShipmentTypes.REGULAR.value)
            activateOrderToOrder = binding.switchReceiverPaysCost.isChecked

        // The weight is parsed only with per-kg pricing, where validateInput required it.
        // Otherwise null is sent.
        val packageWeight: Double? = if (customerInfo?.isEnablePricingPerkg == true) {
            binding.etPackageWeight.text.toString().toDouble()
        } else {
            null
        }
        // Rows typed while item-level delivery is off are not sent.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!.not()) {
            addedItems.clear()
        }
        var _receiverFullName = selectedAddressBook?.fullName
        var _receiverPhone1 = selectedAddressBook?.phone1
        var _receiverName: String? = binding.etReceiverName.editText.text.toString()
        // With international numbers on, the phone is the picker's "+code" followed by the local
        // number without dashes. For example, "+962" and "79-123" give "+96279123".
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
            // For BRING, the typed party and typed address fill the sender side, and the picked
            // sender address book fills the receiver name, phone, business name and address.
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
        // Package is built positionally, so the argument order must match its parameter list. The
        // item counter is parsed with toInt and must hold digits.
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

        // The wait dialog stays up until the response or the exception is handled on the main
        // dispatcher.
        showWaitDialog()
        if (isInternetAvailable(requireContext()))
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().addShipment(addShipmentRequestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        // Success leaves the screen. Failure shows the HTTP status message, or ""
                        // when none exists.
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

    /**
     * Sends the form as an update of packageToEdit, by its id. Sender details fall back to the
     * package's own sender, and without a map point the coordinates are written as 0.0, which
     * fillPackageData reads back as no point.
     */
    private fun editShipment() {

        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text

        if (selectedDestinationLocationOnMap != null) {
            selectedReceiverAddress?.longitude = selectedDestinationLocationOnMap!!.longitude
            selectedReceiverAddress?.latitude = selectedDestinationLocationOnMap!!.latitude
        } else {
            selectedReceiverAddress?.latitude = 0.0
            selectedReceiverAddress?.longitude = 0.0
        }

        // COD sends the parsed amount, and other types send 0.0.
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

        // An empty or non-numeric weight is sent as 0.0.
        val packageWeight = binding.etPackageWeight.text.toString().toDoubleOrNull() ?: 0.0

        // Sender fields come from the picked sender address book, or from the edited package when
        // none was picked. A null business name becomes "".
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
            businessSenderName = if(selectedAddressBook!!.businessName != null )   selectedAddressBook!!.businessName!! else ""
            originAddress = selectedAddressBook!!.address
        }

        // As in createShipment, the receiver-pays flag is sent only for REGULAR.
        val receiverPaysCost = if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null

        if (!customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            addedItems.clear()
        }

        // Dashes and surrounding spaces are removed. The picker's "+code" is prefixed only when
        // international numbers are on.
        val receiverPhone = binding.etReceiverPhone1.editText.text.toString().replace("-", "").trim()

        val formattedReceiverPhone = if(customerInfo?.isSupportInternationalPhoneNumbers!!){
            binding.countyCodePicker.selectedCountryCodeWithPlus+receiverPhone
        }
        else{
            receiverPhone
        }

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

                    // Requires the edited package to carry an id, since !! throws otherwise.
                    val response = ApiAdapter.getApiClient().editShipment(packageToEdit!!.id!!, package_)

                    withContext(Dispatchers.Main) { hideWaitDialog() }

                    // Success needs a body as well as a 2xx code. On failure, the error body's
                    // "error" field becomes the message, and an unreadable body shows the
                    // connection error text.
                    if (response!!.isSuccessful && response.body() != null) {

                        withContext(Dispatchers.Main) { requireActivity().onBackPressed() }
                    }
                    else {
                        try {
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
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()

            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_check_internet_connection))
        }
    }

    //================Customer Sender Addresses================
    private fun showSenderAddressesDialog() {
        // Loads the sender address books and opens the picker dialog. A body that is not an
        // ArrayList reaches the dialog as null through the safe cast.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result =
                        ApiAdapter.getApiClient().getSenderAddressBooks()
                    withContext(Dispatchers.Main) {
                    }
                    if (result.isSuccessful && result.body() != null) {

                        // The as? cast yields null instead of throwing when the body is some other
                        // list type.
                        val addressBookList = result.body()!! as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {

                            this@AddShipmentFragment.hideWaitDialog()
                            this@AddShipmentFragment.constructSenderAddressesDialog(addressBookList)
                        }
                    } else {
                        try {
                            val jsonObj = JSONObject(result.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                this@AddShipmentFragment.hideWaitDialog()
                                Helper.showErrorMessage(requireContext(), jsonObj)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                this@AddShipmentFragment.hideWaitDialog()
                                showToast(R.string.error_server_error)
                            }
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {

                        this@AddShipmentFragment.hideWaitDialog()
                        showToast(R.string.error_server_error)
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        this@AddShipmentFragment.hideWaitDialog()
                        Helper.showErrorMessage(requireContext(), e)
                    }
                }
            }

        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds the sender picker. Done copies the selected row into the sender, cancel just closes,
     * and add-address closes this dialog and opens the create form in create mode.
     */
    private fun constructSenderAddressesDialog(addressBookList: ArrayList<AddressBook>?) {
        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<DialogSenderAddressesBinding>(
            layoutInflater,
            R.layout.dialog_sender_addresses,
            null,
            false
        )
        dialogBuilder.setView(binding.root)
        val dialog = dialogBuilder.create()

        binding.rvSenderAddresses.layoutManager = LinearLayoutManager(activity)
        binding.rvSenderAddresses.adapter =
            SenderAddressesListAdapter(addressBookList, this, dialog)

        binding.buttonCancel.setOnClickListener { v ->
            dialog.dismiss()
        }

        // Done needs a selected row. Without one it shows a toast and the dialog stays open.
        binding.buttonDone.setOnClickListener { v ->
            if ((binding.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem != null) {
                selectedAddressBook =
                    (binding.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem
                dialog.dismiss()
                updateSelectedSenderAddressBook(selectedAddressBook!!)
            } else {
                Toast.makeText(this.requireContext(), "please select an item", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Clears selectedAddressBookForEdit so the form that opens next creates a new address
        // instead of editing one.
        binding.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            selectedAddressBookForEdit = null
            showCreateAddressDialog()
        }

        // Members may not add new sender addresses
        if (customerInfo?.role == "MEMBER") {
            binding.buttonAddAddress.visibility = View.GONE
        }

        // Touching outside does not close the dialog, so only its buttons can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    //================Customer Sender Addresses================

    private fun showCreateAddressDialog() {
        // Builds the create-or-edit sender address form. In edit mode it is prefilled from
        // selectedAddressBookForEdit, including the saved village as the dropdown selection.
        // Cancel reopens the sender list, and Done hands the fields to createAddress.
        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<DialogCreateAddressBinding>(
            layoutInflater,
            R.layout.dialog_create_address,
            null,
            false
        )
        dialogBuilder.setView(binding.root)
        val dialog = dialogBuilder.create()

        val rvDropdownList = binding.dropdownAddresses.rvDropdownList
        rvDropdownList.layoutManager = LinearLayoutManager(requireContext())
        rvDropdownList.adapter = DropdownListAdapter(
            addressesList,
            this,
            DropdownTag.CREATE_ADDRESS_DIALOG
        )

        // Editing requires the saved address to carry village, city and region names and ids,
        // because each is read with !!.
        selectedAddressBookForEdit?.let { selectedAddressBookForEdit ->
            val selectedAddress = selectedAddressBookForEdit.address
            binding.etSenderName.editText.setText(selectedAddressBookForEdit.fullName)
            if (selectedAddressBookForEdit.businessName?.isNotEmpty() == true)
                binding.etBusinessName.editText.setText(selectedAddressBookForEdit.businessName)
            binding.etAddressDescription.editText.setText(selectedAddress?.addressLine1)
            binding.etMobileNumber.editText.setText(selectedAddressBookForEdit.phone1)
            if (selectedAddressBookForEdit.email?.isNotEmpty() == true)
                binding.etEmail.editText.setText(selectedAddressBookForEdit.email)
            // Preselect the saved village so the address field starts filled in
            rvDropdownList.selectedItem = Village(
                selectedAddress?.village!!, selectedAddress.villageID!!,
                selectedAddress.city!!, selectedAddress.cityID!!,
                selectedAddress.region!!, selectedAddress.regionID!!
            )
            binding.etAddress.editText.setText(
                binding.dropdownAddresses.rvDropdownList.selectedItem.toString()
            )
        }
        // Cancel returns to the sender list, which is loaded again from the server.
        binding.buttonCancel.setOnClickListener { v ->
            dialog.dismiss()
            showSenderAddressesDialog()
        }

        // Checks the name, mobile number, description and village in that order and stops at the
        // first one missing, putting the error on that field.
        binding.buttonDone.setOnClickListener { v ->
            if (binding.etSenderName.editText.text.isNullOrEmpty()) {
                binding.etSenderName.error = getStringForFragment(R.string.error_field_required)
            } else if (binding.etMobileNumber.editText.text.isNullOrEmpty()) {
                binding.etMobileNumber.error = getString(R.string.error_field_required)
            } else if (binding.etAddressDescription.editText.text.isNullOrEmpty()) {
                binding.etAddressDescription.error = getString(R.string.error_field_required)
            } else if (!rvDropdownList.isThereSelectedItem) {
                binding.etAddress.error = getString(R.string.error_field_required)
            } else {
                dialog.dismiss()
                createAddress(
                    binding.etSenderName.editText.text.toString(),
                    binding.etBusinessName.editTextString,
                    binding.etMobileNumber.editText.text.toString(),
                    binding.etEmail.editTextString,
                    binding.etAddressDescription.editText.text.toString(),
                    rvDropdownList.selectedItem!!.id, rvDropdownList.selectedItem!!.cityID!!,
                    rvDropdownList.selectedItem!!.regionID!!
                )
            }
        }

        // Searches addresses 500 ms after typing stops, under the CREATE_ADDRESS_DIALOG tag, which
        // onItemClick uses to route a pick into this dialog.
        binding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ string ->
                getAddressList(
                    string.toString(),
                    false, DropdownTag.CREATE_ADDRESS_DIALOG
                )
            },
                { throwable ->
                    throwable.printStackTrace()
                })

        // Published so onItemClick can reach the dialog. On dismiss it is cleared and the dialog's
        // dropdown data is emptied and hidden, so the next dialog starts blank.
        createAddressBinding = binding
        dialog.setOnDismissListener { dialog ->
            createAddressBinding = null
            getDropdownArrayList(DropdownTag.CREATE_ADDRESS_DIALOG).clear()
            getDropdownListAdapter(DropdownTag.CREATE_ADDRESS_DIALOG).notifyDataSetChanged()
            if (getDropdownRecyclerView(DropdownTag.CREATE_ADDRESS_DIALOG).visibility == View.VISIBLE)
                getDropdownRecyclerView(DropdownTag.CREATE_ADDRESS_DIALOG).visibility = View.GONE
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    //================Create Customer Address================

    private fun onCreateAddressSaveClick(
        binding: DialogCreateAddressBinding,
        createShipmentDialog: AlertDialog,
        v: View
    ) {
        // Validates the dialog, then builds the sender request from the picked village's city,
        // village and region ids, sending an empty business name or email as null. It updates the
        // entry picked for edit, or creates a new one.
        if (validateInput(binding)) {
            if (selectedAddressBookForEdit != null) {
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
            // Non-empty text clears the previous village and searches villages with this dialog's
            // dropdown tag.
            if (s.isNotEmpty()) {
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
        createAddressBinding = null
    }

    // Compresses the picked image to JPEG and uploads it as a multipart file
    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        // Reads the file behind the image's Uri, recompresses it in memory to JPEG at quality 50,
        // and posts it as the multipart field "file".
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val file =
                        File(Helper.getRealPathFromURI(context, loadedImage?.imageUri!!) ?: "")
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, Uri.fromFile(file))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

                    val byteArray = stream.toByteArray()

                    val requestFile =
                        byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())

                    // An English locale keeps the timestamp digits ASCII whatever the app
                    // language. The pattern gives eight date digits, an underscore and six time
                    // digits, so the name reads "JPEG_" + that + "_.jpeg".
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale("en")
                    ).format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"

                    val body = MultipartBody.Part.createFormData(
                        "file",
                        "$imageFileName" + ".jpeg", requestFile
                    )

                    val response = ApiAdapter.getApiClient().uploadAttachmentImage(body)
                    withContext(Dispatchers.Main) {
                        onUploadResponseReceived()
                    }
                    // A success hands the response to onUploadSucceeded. A JSON error body goes to
                    // onUploadFailed, and an unreadable one to onUploadFailedWithoutDetails.
                    if (response?.isSuccessful == true && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            onUploadSucceeded(response)
                        }
                    } else {
                        try {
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

    private fun callDeleteAttachmentImage(position: Int) {
        // Asks the server to delete the image at this position by its URL. A success passes the
        // position to attachmentDeleted, and failures go to the JSON or unknown error callbacks.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val request = ApiAdapter.getApiClient().deleteAttachmentImage(
                        DeleteImageRequestBody(
                            loadedImagesList[position].imageUrl
                        )
                    )

                    withContext(Dispatchers.Main) {
                        attachmentDeleteResponded(this@AddShipmentFragment)
                    }
                    if (request?.isSuccessful == true && request.body() != null) {
                        withContext(Dispatchers.Main) {
                            attachmentDeleted(this@AddShipmentFragment, position)
                        }
                    } else {
                        try {
                            val error =
                                request?.errorBody()!!.string()
                            val jObjError = JSONObject(error)
                            withContext(Dispatchers.Main) {
                                attachmentDeleteFailed(this@AddShipmentFragment, jObjError)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                attachmentDeleteUnknownError(this@AddShipmentFragment)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hideWaitDialog()
                    Helper.logException(
                        e, Throwable().stackTraceToString()
                    )
                    withContext(Dispatchers.Main) {
                        attachmentDeleteException(e, this@AddShipmentFragment)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                this@AddShipmentFragment.context, getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun showPhoneTypeDialog() {
        // Opens with the current phone type checked. Done applies whichever radio is checked, and
        // Cancel leaves the type unchanged.
        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        val dialogView =
            DataBindingUtil.inflate<DialogPhoneTypeBinding>(
                LayoutInflater.from(context), R.layout.dialog_phone_type, null, false
            )
        dialogBuilder.setView(dialogView.root)
        val dialog = dialogBuilder.create()

        when (selectedPhoneType) {
            PhoneType.MOBILE -> {
                dialogView.radioMobile.isChecked = true
                dialogView.radioTelephone.isChecked = false
            }

            PhoneType.TELEPHONE -> {
                dialogView.radioMobile.isChecked = false
                dialogView.radioTelephone.isChecked = true
            }
        }

        dialogView.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogView.buttonDone.setOnClickListener {
            when {
                dialogView.radioMobile.isChecked -> {
                    makeMobileTypeSelected()
                }

                dialogView.radioTelephone.isChecked -> {
                    makeTelephoneTypeSelected()
                }
            }

            dialog.dismiss()
        }

        // Tapping anywhere on a row checks its radio, and the radio listeners below keep the other
        // one unchecked.
        dialogView.containerMobile.setOnClickListener {
            dialogView.radioMobile.isChecked = true
        }

        dialogView.containerTelephone.setOnClickListener {
            dialogView.radioTelephone.isChecked = true
        }

        // The two radio buttons exclude each other
        dialogView.radioMobile.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dialogView.radioTelephone.isChecked = false
            }
        }

        dialogView.radioTelephone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dialogView.radioMobile.isChecked = false
            }
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Marks the name, village, mobile number and description each valid or invalid, and returns
     * false if any is missing. Unlike the Done handler, it checks all of them.
     */
    private fun validateInput(dialogView: DialogCreateAddressBinding): Boolean {
        var isValid = true

        if (dialogView.etSenderName.editText.text.isEmpty()) {
            dialogView.etSenderName.makeInvalid()
            isValid = false
        } else {
            dialogView.etSenderName.makeValid()
        }

        if (dialogView.dropdownAddresses.rvDropdownList.selectedItem == null) {
            dialogView.etAddress.makeInvalid()
            isValid = false
        } else {
            dialogView.etAddress.makeValid()
        }

        if (dialogView.etMobileNumber.editText.text.isEmpty()) {
            dialogView.etMobileNumber.makeInvalid()
            isValid = false
        } else {
            dialogView.etMobileNumber.makeValid()
        }

        if (dialogView.etAddressDescription.editText.text.isEmpty()) {
            dialogView.etAddressDescription.makeInvalid()
            isValid = false
        } else {
            dialogView.etAddressDescription.makeValid()
        }

        return isValid
    }

    /**
     * The counter text is parsed as an Int, so it must always hold digits.
     */
    private fun incrementShipmentItems() {
        binding.textShipmentItemsCount.apply {
            text = (text.toString().toInt() + 1).toString()
        }
    }

    /**
     * Never drops below 1: from 2 it goes to 1, and from 1 it stays at 1, because 1 - 1 = 0 fails
     * the check.
     */
    private fun decrementShipmentItems(fromDialog: Boolean = false) {
        binding.textShipmentItemsCount.apply {
            if ((text.toString().toInt() - 1) > 0) {
                text = (text.toString().toInt() - 1).toString()
            }
        }
    }

    /**
     * Acts only while the backup field is hidden, swapping the add-phone button to its disabled
     * image.
     */
    private fun showBackupMobileField() {
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone_disabled)
        }
    }

    /**
     * Shows the business name section and flips both selector images to company mode.
     */
    private fun handleOnCompanySelectorClick() {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
        isCompanyReceiver = true

    }

    /**
     * Writes each stored item's name and price into the row at the same index. Items past the last
     * row are skipped.
     */
    private fun fillDataInComponent(packageForView: Package) {
        var index = 0

        packageForView.packageItemsToDeliverList!!.forEach {

            if (index < newItemViews.size) {
                val existingItemView = newItemViews[index]

                existingItemView.findViewById<OutlinedFormEditText>(R.id.et_item_name)!!
                    .setText(it?.itemName)
                existingItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)!!
                    .setText(it?.itemCOD.toString())
            }

            index++
        }

    }

    /**
     * Inflates one item row, gives its price field a decimal keypad and its view a generated id,
     * and appends it to the icon_add_item container. That view id links the row to its Item in
     * addedItems.
     */
    private fun addNewItem() {

        val inflater = LayoutInflater.from(requireContext())
        val newItemView = inflater.inflate(R.layout.layout_new_item, null)

        val itemPriceInputLayout =
            newItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)!!
        itemPriceInputLayout.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        newItemView.id = View.generateViewId()

        val container = requireView().findViewById<LinearLayout>(R.id.icon_add_item)!!
        container.addView(newItemView)

        // Removing a row drops its Item by view id, its view and its entry in newItemViews. With
        // no rows left, the items title shows again.
        newItemView.findViewById<View>(R.id.button_remove_item)!!.setOnClickListener {
            val indexToRemove = addedItems.indexOfFirst { it.viewId == newItemView.id }
            if (indexToRemove != -1) {
                addedItems.removeAt(indexToRemove)
            }

            requireView().findViewById<LinearLayout>(R.id.icon_add_item)!!.removeView(newItemView)

            newItemViews.remove(newItemView)

            if (newItemViews.isEmpty()) binding.itemsTitle.visibility = View.VISIBLE

        }

        newItemViews.add(newItemView)

        // addedItems is emptied because collectItemsIntoList rebuilds it from the rows before
        // submit.
        addedItems.clear()
    }

    /**
     * Rebuilds addedItems from every row in order. A price that does not parse becomes null, so
     * "12,5" gives null while "12.5" gives 12.5, and validateInput then rejects null prices.
     */
    private fun collectItemsIntoList() {

        addedItems.clear()

        for (itemView in newItemViews) {
            val nameEditText = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name)!!.editText
            val priceEditText =
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)!!.editText

            val item = Item(
                nameEditText?.text.toString(),
                priceEditText?.text.toString().toDoubleOrNull(),
                viewId = itemView.id
            )

            addedItems.add(item)
        }

    }

    /**
     * Handle different button clicks
     */
    // Handle different button clicks
    override fun onClick(view: View?) {
        // Dispatches on the id of the clicked view. Ids without a branch do nothing.
        when (view!!.id) {
            R.id.button_switch_sender -> showSenderAddressesDialog()
            R.id.selector_company -> handleOnCompanySelectorClick()
            // Reverses the company selector: person mode hides the business section.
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
            // Hiding the backup field also empties it, so no backup number is sent.
            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone)
                binding.etBackupMobile.editText.setText("")
            }

            // Asks the host activity for confirmation. confirmAction leaves the screen when the
            // user agrees.
            R.id.button_cancel -> {
                (requireActivity() as JaltaToActivity).showConfirmationDialog(
                    getString(R.string.cancel_package_confirmation_message),
                    0,
                    dialogAction = ConfirmationDialogAction.CANCEL_SHIPMENT,
                    dialogListener = this
                )
            }

            // Items are collected before validation, so the item check sees the current rows. A
            // valid form whose receiver is blacklisted, with the blacklist feature on, first needs
            // confirmation through confirmAction, which leads to the same create-or-edit choice.
            R.id.button_create_shipment -> {
                collectItemsIntoList()

                val isValidInput = validateInput()

                if (isValidInput.isValid == true) {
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
                        if (packageToEdit == null) {
                            createShipment()
                        } else {
                            editShipment()
                        }
                    }
                } else Helper.showErrorMessage(requireContext(), isValidInput.message)
            }

            // At most 5 images, counting the edited package's existing attachments. The gallery
            // opens now if permission is already held, otherwise from onRequestPermissionsResult
            // with 5006.
            R.id.button_load_image -> {
                if (loadedImagesList.size + attachmentsCount!! < 5) {
                    isCameraAction = false
                    if (getStoragePermission(5006) == true)
                        openGallery()
                } else
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
            }

            // Same cap as the gallery. The camera opens now if permission is held, otherwise from
            // onRequestPermissionsResult with 5005, and mCurrentPhotoPath keeps its target file.
            R.id.button_capture_image -> {
                if (loadedImagesList.size + attachmentsCount!! < 5) {
                    isCameraAction = true
                    if (getCameraAndStoragePermissions(5005) == true)
                        mCurrentPhotoPath = openCamera()
                } else
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_max_images) + " 5"
                    )
            }

            // Each dropdown expands to the size of its own list.
            R.id.button_shipment_types_dropdown -> binding.dropdownShipmentType.rvDropdownList.expand(
                shipmentTypesList.size
            )

            R.id.button_vehicle_types_dropdown -> binding.dropdownVehicleType.rvDropdownList.expand(
                vehicleTypesList.size
            )

            // Sizes the list from the server list once it exists, otherwise from the static one.
            R.id.button_service_types_dropdown -> {
                val originalListSize =
                    if (this::serviceTypesListDynamic.isInitialized) serviceTypesListDynamic.size else serviceTypesList.size
                binding.dropdownServiceType.rvDropdownList.expand(originalListSize)
            }

            // Needs location services on and the location permission. The current point is passed
            // under key "1" so the map opens there, and the result returns with request code 1.
            R.id.button_select_location_on_map -> {
                if (Helper.isLocationEnabled(context)) {
                    if (getLocationPermission() == true) {
                        val intent = Intent(
                            requireActivity(),
                            LocationSelectionMapActivity::class.java
                        )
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

    /**
     * Picks from external image storage. The result returns with request code 4002.
     */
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

        // Creates the target file, gives the camera app a FileProvider content Uri for it, and
        // returns a "file:" Uri of the same path for onActivityResult to read. It returns "" when
        // no camera app resolves or the file cannot be created.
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
                    photoFile
                )
                val uri: String = "file:" + photoFile.absolutePath
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // On API 21 and below, the Uri grant travels through ClipData with read and write
                // flags.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.clipData = ClipData.newRawUri("", photoURI)
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivityForResult(
                    takePictureIntent, 4001
                )
                return uri
            }
        }
        return ""
    }

    /**
     * Turns the customer's shipment type codes into Lookups, keeping their order, with localized
     * labels for the four known codes.
     */
    private fun getShipmentTypesFromResponse() {
        val fullNameMap: Map<String, String> = mapOf(
            ShipmentTypes.COD.value to requireContext().getString(R.string.shipment_type_cod),
            ShipmentTypes.REGULAR.value to requireContext().getString(R.string.shipment_type_regular),
            ShipmentTypes.SWAP.value to requireContext().getString(R.string.shipment_type_swap),
            ShipmentTypes.BRING.value to requireContext().getString(R.string.shipment_type_bring)
        )

        val shipmentTypes = customerInfo!!.shipmentTypes.map { shortForm ->
            val fullName = fullNameMap[shortForm] ?: shortForm // Use short form if no match is found
            Lookup(shortForm, fullName)
        }

        shipmentTypesList = ArrayList(shipmentTypes)
    }

    /**
     * Routes a dropdown pick by the tag its adapter was built with. Each branch collapses its
     * list, stores the pick and fills its field. Receiver, service and vehicle changes then resend
     * the cost and fee requests.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            // Ignored when the create-address dialog is closed, because createAddressBinding is
            // null then.
            DropdownTag.CREATE_ADDRESS_DIALOG -> {
                createAddressBinding?.let {
                    it.dropdownAddresses.rvDropdownList.collapse()
                    it.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    it.etAddress.clearEditTextFocus()
                    it.etAddress.setText(item.toString())
                }
            }
            // A pick from the phone search fills the whole receiver from the address book. A pick
            // that is not an AddressBook is just written into the phone field.
            DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.setSelectedItem(item)
                binding.etReceiverPhone1.clearEditTextFocus()
                if (item is AddressBook) {
                    binding.etReceiverName.setText(item.fullName)
                    binding.etReceiverPhone1.setText(item.phone1)
                    binding.etReceiverAddress.setText(item.address?.toStringAddress())
                    setSelectedReceiverAddressBook(item)
                    selectedReceiverAddress = item.address
                    binding.etReceiverAddressDescription.setText(item.address?.addressLine1)
                    item.businessName?.let {
                        if (it.isNotEmpty()) {
                            binding.etReceiverBusinessName.setText(it)
                        }
                    }

                    // Cost and additional fees only for main accounts and members allowed to see the cost
                    if (customerInfo?.role == "MAIN"
                        || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)
                    ) {
                        // Fees are requested only when additional fees are on and the COD field
                        // has text.
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees(
                                GetPackageAdditionalFeesRequsetBody(
                                    selectedAddressBook?.address?.regionID,
                                    item.address?.regionID,
                                    (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                    binding.etCodValue.text.toDoubleOrNull()
                                )
                            )
                        }
                        // Cost here uses the picked sender's region directly, with the address
                        // book's region as the receiver region.
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedAddressBook?.address?.regionID,
                                item.address?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                selectedServiceType?.key?.toLongOrNull(),
                                selectedVehicleType?.key.let { it?.toLongOrNull() },
                                weight.toLongOrNull()
                            )
                        )
                    }
                } else {
                    binding.etReceiverPhone1.setText(item.toString())
                }
            }
            // A pick from the name search fills the receiver the same way as a phone search pick.
            // A pick that is not an AddressBook is written into the name field.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK -> {
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(item)
                binding.etReceiverName.clearEditTextFocus()
                if (item is AddressBook) {
                    binding.etReceiverName.setText(item.fullName)
                    binding.etReceiverPhone1.setText(item.phone1)
                    binding.etReceiverAddress.setText(item.address?.toStringAddress())
                    selectedReceiverAddress = item.address
                    setSelectedReceiverAddressBook(item)
                    binding.etReceiverAddressDescription.setText(item.address?.addressLine1)
                    item.businessName?.let {
                        if (it.isNotEmpty()) {
                            binding.etReceiverBusinessName.setText(it)
                        }
                    }

                    // Cost and additional fees only for main accounts and members allowed to see the cost
                    if (customerInfo?.role == "MAIN"
                        || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)
                    ) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees(
                                GetPackageAdditionalFeesRequsetBody(
                                    selectedAddressBook?.address?.regionID,
                                    item.address?.regionID,
                                    (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                    binding.etCodValue.text.toDoubleOrNull()
                                )
                            )
                        }
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedAddressBook?.address?.regionID,
                                item.address?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                selectedServiceType?.key?.toLongOrNull(),
                                selectedVehicleType?.key.let { it?.toLongOrNull() },
                                weight.toLongOrNull()
                            )
                        )
                    }
                } else {
                    binding.etReceiverName.setText(item.toString())
                }
            }
            // A village pick becomes a new receiver address with empty description fields. The
            // description typed separately goes into addressLine1 on submit.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)
                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())
                    selectedReceiverAddress = Address(
                        "",
                        "",
                        item.cityName,
                        item.cityID,
                        null,
                        item.name,
                        item.id,
                        item.regionName,
                        item.regionID,
                        null,
                    )

                    // Cost and additional fees only for main accounts and members allowed to see the cost
                    if (customerInfo?.role == "MAIN"
                        || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)
                    ) {
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees(
                                GetPackageAdditionalFeesRequsetBody(
                                    selectedAddressBook?.address?.regionID,
                                    item.regionID,
                                    (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                    binding.etCodValue.text.toDoubleOrNull()
                                )
                            )
                        }

                        // The sender region falls back to the edited package's origin region when
                        // no sender address book is picked.
                        getPackageCost(
                            GetPackageCostRequestBody(
                                selectedAddressBook?.address?.regionID ?: selectedAddressBookRegionId,
                                item.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                selectedServiceType?.key?.toLongOrNull(),
                                selectedVehicleType?.key.let { it?.toLongOrNull() },
                                weight.toLongOrNull()
                            )
                        )
                    }
                }
            }
            // Each type sets which payment sections show. BRING and SWAP start in collect mode
            // with both amounts emptied, and only BRING swaps the section labels.
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item

                    when (item.key) {
                        ShipmentTypes.REGULAR.value -> {
                            binding.containerCodEditText.visibility = View.VISIBLE
                            binding.etCodValue.visibility = View.GONE
                            binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                            binding.containerSwapValues.visibility = View.GONE
                            setTheLayout(false)
                        }
                        ShipmentTypes.COD.value -> {
                            binding.containerCodEditText.visibility = View.VISIBLE
                            binding.etCodValue.visibility = View.VISIBLE
                            binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                            binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                            binding.containerSwapValues.visibility = View.GONE
                            setTheLayout(false)
                        }
                        ShipmentTypes.BRING.value -> {
                            binding.etAmountToCollectFromReceiver.setText("")
                            binding.etAmountToPayToReceiver.setText("")
                            makeCollectFromReceiverSelected()

                            binding.containerCodEditText.visibility = View.GONE
                            binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                            binding.containerSwapValues.visibility = View.VISIBLE
                            setTheLayout(true)
                        }
                        ShipmentTypes.SWAP.value -> {
                            binding.etAmountToCollectFromReceiver.setText("")
                            binding.etAmountToPayToReceiver.setText("")
                            makeCollectFromReceiverSelected()
                            binding.containerCodEditText.visibility = View.GONE
                            binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                            binding.containerSwapValues.visibility = View.VISIBLE
                            setTheLayout(false)
                        }
                    }
                }
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }
            DropdownTag.SERVICE_TYPES -> {
                if (item is Lookup) {
                    binding.etServiceTypes.editText.setText(item.value)
                    selectedServiceType = item
                }
                binding.dropdownServiceType.rvDropdownList.collapse()

                // Get Vehicle Types
                if (customerInfo?.isPricingPerServiceTypeEnabled!!) {
                    // With per-service pricing, a new service type reloads vehicle types for it.
                    // The !! needs a selected service type whose key parses as a Long.
                    callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                }

                // Cost and additional fees only for main accounts and members allowed to see the cost
                if (customerInfo?.role == "MAIN"
                    || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)
                ) {
                    // Fee and cost refresh use the same rule and fallbacks as the vehicle branch
                    // below.
                    if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                        getAdditionalFees(
                            GetPackageAdditionalFeesRequsetBody(
                                selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                binding.etCodValue.text.toDoubleOrNull()
                            )
                        )
                    }
                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedAddressBook?.address?.regionID ?: selectedAddressBookRegionId,
                            selectedReceiverAddress?.regionID,
                            (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            selectedServiceType?.key?.toLongOrNull(),
                            selectedVehicleType?.key.let { it?.toLongOrNull() },
                            weight.toLongOrNull()
                        )
                    )
                }
            }
            // A vehicle pick refreshes fees and cost with the new vehicle id.
            DropdownTag.VEHICLE_TYPES -> {
                if (item is Lookup) {
                    binding.etVehicleTypes.editText.setText(item.value)
                    selectedVehicleType = item
                }
                binding.dropdownVehicleType.rvDropdownList.collapse()

                // Cost and additional fees only for main accounts and members allowed to see the cost
                if (customerInfo?.role == "MAIN"
                    || (customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!)
                ) {
                    if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                        getAdditionalFees(
                            GetPackageAdditionalFeesRequsetBody(
                                selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                binding.etCodValue.text.toDoubleOrNull()
                            )
                        )
                    }

                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedAddressBook?.address?.regionID ?: selectedAddressBookRegionId,
                            selectedReceiverAddress?.regionID,
                            (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                            selectedServiceType?.key?.toLongOrNull(),
                            selectedVehicleType?.key.let { it?.toLongOrNull() },
                            weight.toLongOrNull()
                        )
                    )
                }
            }
            // Only stores the method and its label. No cost or fee request depends on it.
            DropdownTag.COD_METHODS -> {
                if (item is Lookup) {
                    binding.etCodMethods.editText.setText(item.value)
                    selectedCodMethod = item
                }
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }
            else -> {}
        }
    }

    /**
     * true swaps the section icons, the section titles and the receiver field hints to sender
     * wording for BRING, where the typed party is the sender. false restores the normal wording.
     */
    private fun setTheLayout(bring: Boolean) {
        if (bring) {
            binding.senderInfo.setItemSrc(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_shipment_receiver_info
                )
            )
            binding.senderInfo.setTitleText(getText(R.string.title_receiver_Info).toString())

            binding.receiverInfo.setItemSrc(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_shipment_sender_info
                )
            )
            binding.receiverInfo.setTitleText(getText(R.string.title_sender_info).toString())

            binding.etReceiverName.setHintText(getText(R.string.hint_sender_name))
            binding.etReceiverAddress.setHintText(getText(R.string.hint_sender_address))
        } else {
            //set the sender
            binding.senderInfo.setItemSrc(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_shipment_sender_info
                )
            )
            binding.senderInfo.setTitleText(getText(R.string.title_sender_info).toString())

            //set the receiver
            binding.receiverInfo.setItemSrc(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_shipment_receiver_info
                )
            )
            binding.receiverInfo.setTitleText(getText(R.string.title_receiver_Info).toString())

            binding.etReceiverName.setHintText(getText(R.string.hint_receiver_name))
            binding.etReceiverAddress.setHintText(getText(R.string.hint_receiver_address))
        }

    }

    /**
     * Maps the app currency to a country name code for the picker. A currency missing from the map
     * passes null.
     */
    private fun setDefaultCountryCodeByCurrency() {
        val appCurrency = Helper.getAppCurrency()

        binding.countyCodePicker.setCountryForNameCode(
            mapOf(
                AppCurrency.NIS.value to "PS",
                AppCurrency.JOD.value to "JO",
                AppCurrency.BHD.value to "BH",
                AppCurrency.KWD.value to "KW",
                AppCurrency.IQD.value to "IQ",
                AppCurrency.SAR.value to "SA",
                AppCurrency.LYD.value to "LY",
                AppCurrency.OMR.value to "OM",
                AppCurrency.EGP.value to "EG"
            )[appCurrency]
        )

    }

    /**
     * Maps the picker's dial code back to an AppCurrency value for phone validation. "+970" and
     * "+972" both map to NIS, and any other code leaves country unchanged.
     */
    private fun setSelectedCountry() {
        when (binding.countyCodePicker.selectedCountryCodeWithPlus) {
            "+970", "+972" -> {
                country = AppCurrency.NIS.value
            }

            "+218" -> {
                country = AppCurrency.LYD.value
            }

            "+968" -> {
                country = AppCurrency.OMR.value
            }

            "+966" -> {
                country = AppCurrency.SAR.value
            }

            "+965" -> {
                country = AppCurrency.KWD.value
            }

            "+973" -> {
                country = AppCurrency.BHD.value
            }

            "+964" -> {
                country = AppCurrency.IQD.value
            }

            "+962" -> {
                country = AppCurrency.JOD.value
            }

            "+20" -> {
                country = AppCurrency.EGP.value
            }
        }
    }

    /**
     * Splits a stored international number. "+20" numbers select EG and keep the rest. Any other
     * number is read as a three-digit code, so "+962791234567" gives code 962 and local part
     * "791234567".
     */
    private fun handlePhoneNumber(phoneNumber: String?) {
        if (phoneNumber?.startsWith("+20")!!) {
            binding.countyCodePicker.setCountryForNameCode("EG")
            binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
        } else {
            binding.countyCodePicker.setCountryForPhoneCode(phoneNumber.substring(1, 4).toInt())
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
    }

    /**
     * Applies the initial shipment type's field visibility, like the SHIPMENT_TYPES branch of
     * onItemClick, then collapses the list and sets the labels, swapping them only for BRING.
     */
    private fun handleSelectedShipmentType() {
        when (selectedShipmentType.key) {
            ShipmentTypes.REGULAR.value -> {
                binding.containerCodEditText.visibility = View.VISIBLE
                binding.etCodValue.visibility = View.GONE
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                binding.containerSwapValues.visibility = View.GONE

            }

            ShipmentTypes.COD.value -> {
                binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
                binding.containerCodEditText.visibility = View.VISIBLE
                binding.etCodValue.visibility = View.VISIBLE
                binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                binding.containerSwapValues.visibility = View.GONE
            }

            ShipmentTypes.BRING.value -> {
                binding.etAmountToCollectFromReceiver.setText("")
                binding.etAmountToPayToReceiver.setText("")
                makeCollectFromReceiverSelected()
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                binding.containerSwapValues.visibility = View.VISIBLE
            }

            ShipmentTypes.SWAP.value -> {
                binding.etAmountToCollectFromReceiver.setText("")
                binding.etAmountToPayToReceiver.setText("")
                makeCollectFromReceiverSelected()
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                binding.containerSwapValues.visibility = View.VISIBLE
            }
        }

        binding.dropdownShipmentType.rvDropdownList.collapse()
        setTheLayout(selectedShipmentType.key == ShipmentTypes.BRING.value)
    }

    /**
     * Opens the address form in edit mode for the entry chosen in the sender list.
     */
    override fun editAddressBook(addressBook: AddressBook) {
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }

    /**
     * Decrements the item counter, which never goes below 1.
     */
    override fun deleteShipmentItem() {
        decrementShipmentItems(true)
    }

    /**
     * A scanned value replaces the invoice number field.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        binding.etInvoiceNumber.setText(scannedValue)
    }

    /**
     * A parcel type choice refreshes fees, whenever fees are on, with a null cod when the COD
     * field is empty or non-numeric, and refreshes the cost using the chosen parcel id directly.
     * Costs follow the same MAIN/MEMBER visibility rule as elsewhere.
     */
    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        parcelType?.let {
            if (customerInfo?.role == "MAIN"
                || (customerInfo?.role == "MEMBER" && customerInfo?.isHideCostForMembers!!.not())
            )
                run {
                    if (customerInfo?.isSupportAdditionalFees!!) {
                        getAdditionalFees(
                            GetPackageAdditionalFeesRequsetBody(
                                selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                binding.etCodValue.text.toDoubleOrNull()
                            )
                        )
                    }

                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedAddressBook?.address?.regionID,
                            selectedReceiverAddress?.regionID,
                            it.id,
                            selectedServiceType?.key?.toLongOrNull(),
                            selectedVehicleType?.key?.toLongOrNull(),
                            weight.toLongOrNull()
                        )
                    )
                }
        }
    }

    /**
     * Blacklist confirmation continues to the same create-or-edit step as onClick. Cancel
     * confirmation leaves the screen.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        if (action == ConfirmationDialogAction.BLACK_LISTED_RECEIVER) {
            if (packageToEdit == null)
                createShipment()
            else
                editShipment()
        } else if (action == ConfirmationDialogAction.CANCEL_SHIPMENT) requireActivity().onBackPressed()
    }

    /**
     * Deleting a thumbnail asks the server to delete that image by its list position.
     */
    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }

    /**
     * Sends the create-address form: a new sender address, or the edit of the one picked for
     * edit. The form's dialog is closed before this runs, so the requests get one never shown.
     */
    private fun createAddress(
        name: String, businessName: String?, mobileNumber: String, email: String?,
        addressDescription: String, villageId: Long, cityId: Long, regionId: Long
    ) {
        // Builds a sender request holding the description and the city, village and region ids,
        // with the other Address fields left null.
        val body = CreateAddressBookRequestBody(
            address = Address(addressDescription, null, null, cityId, null, null, villageId, null, regionId, null),
            name = name,
            addressBookType = AddressBookType.SENDER.value,
            mobileNumber = mobileNumber,
            businessName = businessName,
            email = email
        )
        val closedDialog = AlertDialog.Builder(requireContext()).create()
        if (selectedAddressBookForEdit != null) editSenderAddress(body, selectedAddressBookForEdit!!.id, closedDialog)
        else createSenderAddress(body, closedDialog)
    }

}
