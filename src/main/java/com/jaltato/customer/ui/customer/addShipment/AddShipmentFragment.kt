package com.jaltato.customer.ui.customer.addShipment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.FragmentAddShipmentBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    var selectedServiceType: Lookup? = null
    private var serviceTypesList: ArrayList<Lookup>? = null
    private lateinit var selectedShipmentType: Lookup
    private var shipmentTypesList: ArrayList<Lookup>? = null
    private var parcelTypesList: List<ParcelType> =
        emptyList()
    var vehicleTypesList: ArrayList<Lookup>? = null
    var selectedVehicleType: Lookup? = null
    var serviceTypesListDynamic: ArrayList<Lookup>? = null
    private var selectedCodMethod: Lookup? = null
    private var weight: String = ""
    private var selectedReceiverAddress: Address? = null
    private var selectedReceiverAddressBook: AddressBook? = null
    private var isCompanyReceiver = false
    private var country: String? = null

    private var addressesList: List<DropdownItem> = emptyList()

    var selectedAddressBook: AddressBook? = null
    var defaultAddressBook: AddressBook? = null
    private var selectedAddressBookForEdit: AddressBook? = null
    private var selectedAddressBookRegionId: Long? = null
    lateinit var createAddressBinding: DialogCreateAddressBinding
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * Read once when the fragment is constructed. Later changes to the stored customer info are
     * not seen by this instance.
     */
    private var customerInfo: GetCustomerInfoResponse =
        SharedPreferenceWrapper.getCustomerInfo()
    var packageToEdit: Package? = null

    private var selectedPodImageUri: Uri? = null
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var mCurrentPhotoPath: String? = null

    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()
    private var attachmentsCount: Int? = 0

    private var addedItems: ArrayList<Item> = ArrayList()
    val newItemViews: MutableList<View> = ArrayList()

    private var codMethodsList: ArrayList<Lookup>? = null

    private var isEditDataFilled = false
    private var isCameraAction = false

    // <editor-fold defaultstate="collapsed" desc="View Binding">

    private var _binding: FragmentAddShipmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    internal val binding get() = _binding!!

    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override Methods">
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_shipment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(requireContext())
        getParcelTypes()
        getDefaultAddressBook()
        handleShipmentEdit()
    }

    override fun onResume() {
        super.onResume()

        // A null selectedServiceType leaves the field empty rather than failing.
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        // selectedShipmentType is lateinit, so it must be assigned before the first onResume or
        // this line throws UninitializedPropertyAccessException.
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)

        // Fill the form from the package being edited only once
        packageToEdit?.let {
            // onResume runs again every time the fragment comes back to the foreground. Without
            // this flag, the package's values would be written over whatever the user changed
            // since the first fill.
            if (!isEditDataFilled){
                isEditDataFilled = true
                fillPackageData(it)
            }
        }
    }

    fun recreateFragment() {
        // This navigates to this same destination and pops the current instance inclusively. A
        // fresh fragment replaces this one instead of stacking on top of it, and it gets the same
        // arguments.
        findNavController().navigate(
            R.id.addShipmentFragment, arguments, NavOptions.Builder()
                .setPopUpTo(R.id.addShipmentFragment, true)
                .build()
        )
    }

}
