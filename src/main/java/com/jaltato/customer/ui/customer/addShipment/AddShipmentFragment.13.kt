package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

/**
 * Screen for creating a shipment. Dropdown picks update the selected receiver, type and service
 * state that the cost and fees requests are built from.
 */
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick,
    OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener,
    ThumbnailsListListener {

    /**
     * Read once when the fragment is created, so later changes to the stored customer info are not
     * seen by these checks.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    private var selectedReceiverAddress: Address? = null
    private var selectedAddressBook: AddressBook? = null
    private var selectedAddressBookRegionId: Long? = null
    private var selectedShipmentType: Lookup? = null
    private var selectedServiceType: Lookup? = null
    private var selectedVehicleType: Lookup? = null
    private var weight: String = ""
    private var selectedCodMethod: Lookup? = null

    private var createAddressBinding: DialogCreateAddressBinding? = null

    /**
     * Each tag's branch collapses its own dropdown and copies the choice into its field. The
     * receiver, service and vehicle branches also refresh cost and fees for accounts allowed to
     * see them.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.CREATE_ADDRESS_DIALOG -> {
                // Null while the create-address dialog is not shown, in which case the click does
                // nothing.
                createAddressBinding?.let {
                    it.dropdownAddresses.rvDropdownList.collapse()
                    it.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    it.etAddress.clearEditTextFocus()
                    it.etAddress.setText(item.toString())
                }
            }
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
                        // Reaching here needs customerInfo and its isSupportAdditionalFees flag to
                        // be non-null, since the !! throws a NullPointerException otherwise. Fees
                        // are asked for only when the COD field has text, and text that does not
                        // parse as a number, such as "abc", is sent as null.
                        if (customerInfo?.isSupportAdditionalFees!! && !binding.etCodValue.isEmpty()) {
                            getAdditionalFees(
                                GetPackageAdditionalFeesRequsetBody(
                                    selectedAddressBook?.address?.regionID,
                                    item.address?.regionID,
                                    (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                    binding.etCodValue.getText().toDoubleOrNull()
                                )
                            )
                        }
                        // Cost is requested even when the COD field is empty. The weight is sent
                        // only if it is a whole number, so "3" gives 3 while "2.5" or "" give
                        // null. The vehicle type is null until one is picked.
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
                    // Free text rather than an address book entry. Only the phone field is filled,
                    // with no selection state change and no cost request.
                    binding.etReceiverPhone1.setText(item.toString())
                }
            }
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
                                    binding.etCodValue.getText().toDoubleOrNull()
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
                    // Free text rather than an address book entry. Only the name field is filled,
                    // with no selection state change and no cost request.
                    binding.etReceiverName.setText(item.toString())
                }
            }
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                // A non-Village item is ignored entirely, and the dropdown stays open.
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)
                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())
                    // The two empty strings and two nulls leave the street text and the remaining
                    // optional fields blank. Only city, village and region come from the picked
                    // village.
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
                                    binding.etCodValue.getText().toDoubleOrNull()
                                )
                            )
                        }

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
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item

                    // Keys that match none of the ShipmentTypes values leave every container's
                    // visibility unchanged.
                    when (item.key) {
                        // The COD container stays visible while its value field is hidden.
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
                        // Both amounts are cleared and collect-from-receiver is reselected, so
                        // values from an earlier BRING or SWAP choice do not carry over. BRING and
                        // SWAP differ only in the argument to setTheLayout.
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
                // Collapses even when the item is not a Lookup.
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
                    // Throws unless the chosen service type key parses as a Long. If the clicked
                    // item was not a Lookup, the previously selected service type is used instead.
                    callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                }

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
                                binding.etCodValue.getText().toDoubleOrNull()
                            )
                        )
                    }
                    // selectedReceiverAddress may still be null if no receiver has been chosen
                    // yet, so the request then carries a null receiver region.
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
            // A new vehicle type only changes the cost inputs, so cost and fees are recomputed
            // with the current receiver region.
            DropdownTag.VEHICLE_TYPES -> {
                if (item is Lookup) {
                    binding.etVehicleTypes.editText.setText(item.value)
                    selectedVehicleType = item
                }
                // Collapses even when the item is not a Lookup.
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
                                binding.etCodValue.getText().toDoubleOrNull()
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
            // Choosing a COD method triggers no cost or fees request.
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
}
