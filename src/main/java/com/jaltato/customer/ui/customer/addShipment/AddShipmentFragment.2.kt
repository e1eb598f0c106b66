package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.CodMethods
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.ServiceTypes
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlin.math.abs

class AddShipmentFragment :
    JaltaToFragment(),
    View.OnClickListener,
    OnDropDownItemClickListener,
    OnAddressBookEditClick,
    OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener,
    ConfirmationDialogActionListener,
    ThumbnailsListListener {

    private lateinit var selectedShipmentType: Lookup
    private lateinit var shipmentTypesList: ArrayList<Lookup>

    private lateinit var selectedCodMethod: Lookup
    private lateinit var codMethodsList: ArrayList<Lookup>

    var selectedServiceType: Lookup? = null
    private lateinit var serviceTypesList: ArrayList<Lookup>

    private var selectedAddressBookRegionId: Long? = null
    private var selectedDestinationLocationOnMap: LatLng? = null
    private var selectedReceiverAddress: Address? = null

    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo

    private var weight = ""
    val newItemViews: MutableList<View> = mutableListOf()
    private var attachmentsCount: Int? = 0

    private fun fillPackageData(pkg: Package) {
        // Throws if the origin address or its regionID is null.
        selectedAddressBookRegionId = pkg.originAddress?.regionID!!
        if (pkg.businessSenderName.isNullOrEmpty()) {
            binding.textSelectedSenderAddressName.text = pkg.senderName
        } else
            binding.textSelectedSenderAddressName.text =
                pkg.senderName + " - " + pkg.businessSenderName
        attachmentsCount = pkg.attachmentsCount
        binding.textSelectedSenderAddressAddress.text = pkg.originAddress?.toStringAddress()
        binding.etReceiverName.setText(pkg.receiverName)
        // Throws when customerInfo or the flag is null. Only numbers starting with "+" are split
        // by handlePhoneNumber. Others go whole into the first phone field.
        if (customerInfo?.isSupportInternationalPhoneNumbers!!) {
            // Throws if receiverPhone is null.
            if (pkg.receiverPhone?.startsWith("+")!!)
                handlePhoneNumber(pkg.receiverPhone)
            else
                binding.etReceiverPhone1.setText(pkg.receiverPhone)
        } else
            binding.etReceiverPhone1.setText(pkg.receiverPhone)


        selectedReceiverAddress = pkg.destinationAddress
        binding.etReceiverAddress.setText(pkg.destinationAddress.toString())
        binding.etReceiverAddressDescription.setText(pkg.destinationAddress!!.addressLine1)



        // A coordinate of 0.0 counts as no location, so the marker turns green and a map point is
        // set only when both are present and nonzero.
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
            // The backup field is revealed only when a second phone exists.
            showBackupMobileField()
        }
        //branch show business
        if (!pkg.businessReceiverName.isNullOrEmpty()) {
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(pkg.businessReceiverName)
        }
        //branch: show CodValue if is COD
        try {
            // an unknown shipment type throws here and is handled by the catch below
            selectedShipmentType = shipmentTypesList.find { it.key == pkg.shipmentType }!!
            if (pkg.shipmentType == ShipmentTypes.COD.value) {
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.etCodValue.setText(pkg.cod?.let { Helper.format(it) })
            } else if (pkg.shipmentType == ShipmentTypes.REGULAR.value) {
                binding.etCodValue.visibility = View.GONE
                binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                binding.switchReceiverPaysCost.isChecked = pkg.isReceiverPayCost ?: false
                binding.etCodValue.setText("")
            } else if (pkg.shipmentType == ShipmentTypes.SWAP.value
                || pkg.shipmentType == ShipmentTypes.BRING.value
            ) {
                binding.etShipmentTypes.setText(selectedShipmentType.value)
                // SWAP and BRING hide the COD input and the type dropdown. Their amount goes to
                // the swap fields instead.
                binding.containerCodEditText.visibility = View.GONE
                binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                if (pkg.shipmentType == ShipmentTypes.BRING.value) {
                    setTheLayout(true)
                }
                // For SWAP and BRING the sign of cod carries the direction. Positive means collect
                // from the receiver, negative means pay the receiver, and both show as the
                // absolute value: cod -25.0 fills the pay field with 25.0. Zero is shown as
                // collecting "0". A null cod leaves the swap fields untouched.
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
            // Also reached if anything else in the try block throws. The raw shipmentType string
            // is shown instead of a lookup value.
            binding.etShipmentTypes.setText(pkg.shipmentType)
            selectedShipmentType = Lookup.fromNullableString(pkg.shipmentType)!!
        }
        //branch: select COD Method
        when (pkg.paymentType) {
            CodMethods.CASH.value -> {
                // These indexes assume codMethodsList holds CASH, CHEQUE, BANK_TRANSFER, PREPAID,
                // DIGITAL_WALLET and CARD in that order. A paymentType matching none of them
                // leaves selectedCodMethod and the field unchanged.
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
        // With per-service-type pricing, the service type is resolved by id through
        // callGetServiceTypes. Otherwise it is picked by position in serviceTypesList, which must
        // be in STANDARD, EXPRESS, THREE_TO_FIVE_DAYS order. An unmatched serviceType keeps the
        // previous selection, which may be null.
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

        // A null or zero quantity leaves the count text as it was.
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

        binding.etPackageWeight.setText(
            pkg.weight.toString()
        )
        weight = pkg.weight.toString()

        // Matched against the enum name, not a value field as the other lookups are. Any other
        // phoneType leaves the current selection.
        when (pkg.phoneType) {
            PhoneType.MOBILE.name -> makeMobileTypeSelected()
            PhoneType.TELEPHONE.name -> makeTelephoneTypeSelected()
        }

        // Throws when customerInfo or the flag is null. Partial delivery swaps the single content
        // field for per-item rows.
        if (customerInfo?.isSupportDeliveringPackageItemsPartially!!) {
            binding.iconAddItem.visibility = View.VISIBLE
            binding.containerPackageContent.visibility = View.GONE
            binding.addButton.visibility = View.VISIBLE
            pkg.packageItemsToDeliverList?.let {
                // Clearing first keeps a refill from stacking item views. The loop only uses the
                // list size: one view is added per item, and fillDataInComponent then fills them.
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

        // && binds tighter than ||, so a MAIN customer always sees the cost, while a MEMBER sees
        // it only when isHideCostForMembers is false. That flag is only read for MEMBER.
        if (customerInfo?.role == "MAIN" || customerInfo?.role == "MEMBER" && !customerInfo?.isHideCostForMembers!!) {
            if (customerInfo?.isSupportAdditionalFees!!) {
                binding.containerAdditionalFees.visibility = View.VISIBLE
                binding.tvAdditionalCodFeesValue.text = pkg.additionalCodFee.toString()
                binding.tvInsurenceValue.text = pkg.insuranceFee.toString()
                binding.switchIsInsurence.isChecked = pkg.isInsured ?: false
            }

            binding.containerPackageCost.visibility = View.VISIBLE
            binding.tvPackageCost.text =
                "${getStringForFragment(R.string.delivery_cost)} ${pkg.cost}"
        }


    }

}
