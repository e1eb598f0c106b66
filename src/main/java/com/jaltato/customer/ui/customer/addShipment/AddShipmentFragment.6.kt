package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import androidx.core.content.ContextCompat
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Fragment that loads service and vehicle types and validates the add-shipment form.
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

    private var selectedServiceType: Lookup? = null
    private lateinit var serviceTypesListDynamic: ArrayList<Lookup>

    private var country: String? = null
    /**
     * Customer settings are read once, when the fragment is created, and drive the optional checks
     * in validateInput.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    private var packageToEdit: Package? = null
    private var selectedReceiverAddress: Address? = null
    private lateinit var selectedShipmentType: Lookup
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    private var addedItems: ArrayList<Item> = ArrayList()

    /**
     * The cost container is hidden so no cost is shown after the request fails.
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
     * A non-null id marks that service type as selected once the list loads.
     */
    private fun callGetServiceTypes(id: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getServiceTypesDropDown()
                    if (response?.isSuccessful == true && response.body() != null) {
                        // The lookup builder never returns null, so mapNotNull keeps every entry
                        // returned by the server.
                        serviceTypesListDynamic = ArrayList(response.body()!!.mapNotNull { serviceType ->
                            getServiceTypeLookup(serviceType)
                        })
                        // The first service type becomes the default selection. An empty list
                        // makes this index throw, and the catch block below reports that as a load
                        // error.
                        selectedServiceType = serviceTypesListDynamic[0]
                        // The coroutine runs on IO, so the dropdown is filled on the main thread.
                        withContext(Dispatchers.Main) {
                            showServiceTypes(this@AddShipmentFragment)
                        }
                        // Keys are built from serviceType.id.toString(). A key that does not parse
                        // to a Long makes !! throw into the catch block below.
                        if (id == null) callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                        else {
                            // When an id is given, the matching entry is shown as selected. If no
                            // entry matches, nothing else runs and vehicle types are not loaded.
                            serviceTypesListDynamic.find { serviceType ->
                                serviceType.key == id.toString()
                            }?.let {
                                withContext(Dispatchers.Main) {
                                    showServiceType(this@AddShipmentFragment, it)
                                }
                                // The package being edited supplies the vehicle type id, so its
                                // vehicle type can be shown as selected.
                                callGetVehicleTypes(
                                    selectedServiceType?.key?.toLongOrNull()!!,
                                    packageToEdit?.vehicleTypeId
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // A fresh Throwable records the stack at this point next to the caught
                    // exception.
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showServiceTypesError(ex, this@AddShipmentFragment)
                    }
                }

            }
        } else Helper.showErrorMessage(
            requireContext(), getStringForFragment(R.string.error_check_internet_connection)
        )
    }

    /**
     * vId is passed on so the matching vehicle type can be selected after loading.
     */
    private fun callGetVehicleTypes(id: Long, vId: Long? = null) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) { fetchVehicleTypes(id, this@AddShipmentFragment, vId) }
        } else Helper.showErrorMessage(
            requireContext(), getStringForFragment(R.string.error_check_internet_connection)
        )
    }

    private fun getServiceTypeLookup(serviceType: GetServiceTypesResponse): Lookup {
        // Only the Arabic locale string picks arabicName; every other locale uses name. A null
        // name becomes an empty label.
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
        // This stays the generic mandatory-fields message unless the phone check fails. It is
        // returned whatever other field made the form invalid.
        var errorMessage = getStringForFragment(R.string.error_fill_all_mandatory_fields)
        // Checks never return early, so every invalid field is marked in one pass.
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

        // The validation result carries the allowed digit count used to build the message below.
        val phoneValidationResult =
            Helper.validateMobileNumber(selectedPhoneType, binding.etReceiverPhone1.text, country)
        if (phoneValidationResult.isValid != true) {
            // customerInfo is required here; a null value or a null flag makes !! throw.
            errorMessage = if (!customerInfo?.isSupportInternationalPhoneNumbers!!) {
                if (selectedPhoneType == PhoneType.TELEPHONE) {
                    // A telephone message reads as the "must consist of" text, the numberRange
                    // value, then the "numbers" text, separated by spaces. A mobile message is
                    // numberRange alone.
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
        // selectedShipmentType is lateinit and must be set before validation runs. A COD value is
        // required only for COD shipments; for other types the field is cleared to valid.
        if (selectedShipmentType.key == ShipmentTypes.COD.value &&
            binding.etCodValue.isEmpty()
        ) {
            binding.etCodValue.makeInvalid()
            isValid = false
        } else binding.etCodValue.makeValid()

        if (selectedServiceType == null) {
            binding.etServiceTypes.makeInvalid()
            isValid = false
        } else {
            binding.etServiceTypes.makeValid()
        }


        // Swap and bring shipments need exactly one amount, chosen by the radio button. A valid
        // amount disables the opposite field.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked) {
                if (binding.etAmountToCollectFromReceiver.text.isNotEmpty()) {
                    // A non-empty amount that does not parse as a double is rejected.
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
        // Every item needs a COD value and a name. Each failing item shows its own error message,
        // so several can appear at once.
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
        // With per-kg pricing only emptiness is checked; the text is not parsed as a number here.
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
        // The invoice number is required only when the customer settings force it.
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

}
