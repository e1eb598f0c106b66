package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {

    var selectedAddressBook: AddressBook? = null

    var packageToEdit: Package? = null

    private var selectedAddressBookForEdit: AddressBook? = null

    private var selectedReceiverAddress: Address? = null

    var selectedServiceType: Lookup? = null

    var selectedVehicleType: Lookup? = null

    private var weight: String? = ""

    private var country: String? = null

    /**
     * Read once when the fragment is created, so later changes in preferences are not seen here.
     */
    private var customerInfo = SharedPreferenceWrapper.getCustomerInfo()

    private lateinit var selectedShipmentType: Lookup


    /**
     * When bring is true the two panels swap roles. The sender panel shows the receiver icon and
     * title, the receiver panel shows the sender's, and the receiver name and address fields take
     * sender hints.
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


    private fun setDefaultCountryCodeByCurrency() {
        val appCurrency = Helper.appCurrency


        // Only these nine currencies map to a country code. Any other currency makes the lookup
        // return null.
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

    private fun setSelectedCountry() {
        // Both +970 and +972 map to NIS. A code not listed here leaves country at its previous
        // value, which starts as null.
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
     * phoneNumber must be non-null, because the !! throws on null.
     */
    private fun handlePhoneNumber(phoneNumber: String?) {
        // Egypt's code has two digits, so it is stripped by prefix. Every other number is assumed
        // to carry a three-digit code after "+". For example, "+962791234567" selects 962 and
        // keeps "791234567". Numbers shorter than four characters throw.
        if (phoneNumber?.startsWith("+20")!!) {
            binding.countyCodePicker.setCountryForNameCode("EG")
            binding.etReceiverPhone1.setText(phoneNumber.removePrefix("+20"))
        } else {
            binding.countyCodePicker.setCountryForPhoneCode(phoneNumber.substring(1, 4).toInt())
            binding.etReceiverPhone1.setText(phoneNumber.substring(4))
        }
    }

    /**
     * selectedShipmentType is lateinit and must be assigned before this runs.
     */
    private fun handleSelectedShipmentType() {
        when (selectedShipmentType.key) {
            ShipmentTypes.REGULAR.value -> {
                // REGULAR keeps the COD container visible but hides the COD value field.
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
                // BRING and SWAP both clear the two amounts and reset the choice to
                // collect-from-receiver, so a switch between them never carries old values over.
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
        // Only BRING swaps the sender and receiver layout. Every other type restores the normal
        // layout.
        setTheLayout(selectedShipmentType.key == ShipmentTypes.BRING.value)
    }


    override fun editAddressBook(addressBook: AddressBook) {
        // Set the book being edited before the dialog opens.
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }

    override fun deleteShipmentItem() {
        decrementShipmentItems(true)
    }

    override fun onScan(scannedValue: String, viewTag: Int) {
        binding.etInvoiceNumber.setText(scannedValue)
    }

    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        parcelType?.let {
            // Costs are requested only for MAIN users, or for MEMBER users whose cost is not
            // hidden. A null isHideCostForMembers or isSupportAdditionalFees throws at the !!.
            if (customerInfo?.role == "MAIN"
                || (customerInfo?.role == "MEMBER" && customerInfo?.isHideCostForMembers!!.not())
            )
                run {
                    if (customerInfo?.isSupportAdditionalFees!!) {
                        // The fees request takes the parcel type from the adapter's selectedItem,
                        // while the cost request uses the type passed in. It also sends the COD
                        // value as null when the text is not a number.
                        getAdditionalFees(
                            GetPackageAdditionalFeesRequsetBody(
                                selectedAddressBook?.address?.regionID,
                                selectedReceiverAddress?.regionID,
                                (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                                binding.etCodValue.text.toDoubleOrNull()
                            )
                        )
                    }

                    // weight must not be null. An empty or decimal weight such as "2.5" becomes
                    // null through toLongOrNull.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedAddressBook?.address?.regionID,
                            selectedReceiverAddress?.regionID,
                            it.id,
                            selectedServiceType?.key?.toLongOrNull(),
                            selectedVehicleType?.key?.toLongOrNull(),
                            weight!!.toLongOrNull()
                        )
                    )
                }
        }
    }

    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        // Confirming a blacklisted receiver goes ahead anyway. It creates a new shipment when
        // packageToEdit is null and edits the existing one otherwise.
        if (action == ConfirmationDialogAction.BLACK_LISTED_RECEIVER) {
            if (packageToEdit == null)
                createShipment()
            else
                editShipment()
        } else if (action == ConfirmationDialogAction.CANCEL_SHIPMENT) requireActivity().onBackPressed()
    }

    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }


}
