package com.jaltato.customer.ui.customer.addShipment

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.concurrent.TimeUnit

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
        OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
        ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    private lateinit var codMethodsList: ArrayList<Lookup>
    private lateinit var serviceTypesList: ArrayList<Lookup>
    private lateinit var selectedShipmentType: Lookup
    private lateinit var selectedCodMethod: Lookup
    var selectedServiceType: Lookup? = null
    var selectedVehicleType: Lookup? = null
    private var selectedReceiverAddress: Address? = null
    private var parcelTypesList: List<ParcelType> = listOf()
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()
    /**
     * When set, this region overrides the selected address book's own region as the origin in cost
     * requests.
     */
    private var selectedAddressBookRegionId: Long? = null
    var packageToEdit: Package? = null
    private var weight: String? = ""
    var selectedAddressBook: AddressBook? = null


    /**
     * Each search field waits 500 ms after the last keystroke. A search starts only while the
     * field has focus and holds text. Any other emission, such as cleared text or text set from
     * code, just collapses the dropdown.
     */
    private fun addTextChangeListeners() {
        binding.etReceiverName.editText.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    if (binding.etReceiverName.editText.hasFocus() && it.isNotEmpty()) {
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
                        // Editing the phone drops the chosen address book, whereas editing the
                        // name only clears the highlighted dropdown row.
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
                        // Typing a new address discards the chosen one, so cost requests fall back
                        // to the edited package's destination until a new address is picked.
                        selectedReceiverAddress = null
                        resetSelectedReceiverAddressBook()
                        // Results are routed by the adapter's tag, so they return to the
                        // receiver-address dropdown.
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
                    // For example, 12 typed characters show "38" followed by the localized suffix.
                    binding.tvRemainingCharactersForPackageContent.text = "${50 - it.length}" + " ${getStringForFragment(R.string.characters_left)}"
                }, {
                    Log.e("MainActivity", it.toString())
                })

        // Recalculate the package cost whenever the weight changes
        if (customerInfo?.isEnablePricingPerkg!!) {
            binding.etPackageWeight.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each request field prefers the current selection and otherwise falls back to
                    // the package being edited. Text that is not a whole number, like "" or "2.5",
                    // gives null from toLongOrNull, so the edited package's weight is sent,
                    // truncated to a Long.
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
                            weight!!.toLongOrNull() ?: packageToEdit?.weight?.toLong()
                    ))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

    }

    /**
     * Assumes customerInfo is non-null; it is dereferenced with !! below.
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

        // Server-provided shipment types win, and the local defaults are used only when that list
        // is null or empty.
        if (customerInfo!!.shipmentTypes != null && customerInfo?.shipmentTypes!!.isNotEmpty())
            getShipmentTypesFromResponse()
        else
            shipmentTypesList = Helper.getShipmentTypes(requireContext())
        // Defaults to COD when present, otherwise to the first entry; an empty list throws here.
        selectedShipmentType = shipmentTypesList.firstOrNull { it.key == ShipmentTypes.COD.value } ?: shipmentTypesList[0]
        handleSelectedShipmentType()
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // TYPE_NULL keeps the soft keyboard from opening, so the field only acts as a dropdown
        // trigger.
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownShipmentType.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(shipmentTypesList, this@AddShipmentFragment, DropdownTag.SHIPMENT_TYPES)
        }

        codMethodsList = Helper.getCodMethods(requireContext())
        // The first COD method is the default, so this list must not be empty.
        selectedCodMethod = codMethodsList[0]
        binding.etCodMethods.editText.setText(selectedCodMethod.value)
        binding.etCodMethods.editText.inputType = InputType.TYPE_NULL
        binding.dropdownCodMethods.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(codMethodsList, this@AddShipmentFragment, DropdownTag.COD_METHODS)
        }

        // With per-service-type pricing on, selectedServiceType stays null until
        // callGetServiceTypes fills it. Meanwhile cost requests use the edited package's service
        // type.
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

        // parcelTypesList is still empty at this point, so the adapter starts with no items.
        binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this)
    }

}
