package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick,
    OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    var packageToEdit: Package?=null

    var selectedAddressBook: AddressBook?=null
    private var selectedReceiverAddressBook: AddressBook?=null

    /**
     * Read once when the fragment is created, so later changes to the stored customer info are not
     * seen here.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.customerInfo

    fun updateSelectedSenderAddressBook(addressBook: AddressBook) {

        selectedAddressBook=addressBook
        binding.textSelectedSenderAddressAddress.text=addressBook.address.toString()

        // For example, "Jane" with business "Shop" shows "Jane - Shop"; a null or empty business
        // name shows "Jane" alone.
        if(!addressBook.businessName.isNullOrEmpty()){
            binding.textSelectedSenderAddressName.text=addressBook.fullName+" - "+addressBook.businessName
        }else{
            binding.textSelectedSenderAddressName.text=addressBook.fullName
        }

    }

    private fun setSelectedReceiverAddressBook(addressBook: AddressBook?) {
        selectedReceiverAddressBook=addressBook

        // The receiver name button appears only when blacklisting is enabled, while the reset
        // below hides it unconditionally.
        if (customerInfo?.isBlackListEnabled == true) {
            binding.etReceiverName.formButton.visibility = View.VISIBLE
        }
    }

    private fun resetSelectedReceiverAddressBook() {
        selectedReceiverAddressBook=null

        binding.etReceiverName.formButton.visibility = View.GONE
    }

    private fun getParcelTypes() {
        // The wait dialog is shown before the connectivity check, so the offline branch must hide
        // it again.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

                try {
                    val response = ApiAdapter.apiClient.getParcelTypes()

                    // This runs before the success check, so it fires for every response that
                    // arrives, successful or not. An exception from the call skips it and goes to
                    // the catch instead.
                    withContext(Dispatchers.Main) {
                        onParcelTypesResponse(this@AddShipmentFragment)
                    }

                    if (response.isSuccessful && response.body() != null) {

                        val parcelTypes = response.body()!!.parcelTypes

                        // Preselect the parcel type of the package being edited
                        packageToEdit?.let {
                            // A zero parcelTypeID skips preselection entirely. A null one still
                            // runs the loop, where it matches only a parcel type whose id is also
                            // null.
                            if(it.parcelTypeID == null || it.parcelTypeID != 0L){
                                for (i in parcelTypes.indices) {

                                    // Every matching entry is flagged, so duplicate ids in the
                                    // response would mark more than one as selected. The flags are
                                    // set before onParcelTypesLoaded receives the list.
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
                        // A missing error body or one that is not valid JSON throws here and is
                        // routed to onParcelTypesErrorParseFailed rather than onParcelTypesError.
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
                    // The failure callback runs first, then the exception is logged, then the
                    // exception callback runs, in that order on every thrown exception.
                    withContext(Dispatchers.Main) {
                        onParcelTypesFailure(this@AddShipmentFragment)
                    }
                    // This records the current call stack, not the stack of the caught exception.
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

    private fun createSenderAddress(createAddressBookRequestBody: CreateAddressBookRequestBody,alertDialog: AlertDialog) {
        // Same ordering as in getParcelTypes: the offline branch hides the dialog shown here.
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

    private fun getDefaultAddressBook(){
        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {

               try {

                   val response = ApiAdapter.apiClient.getDefaultAddressBook()

                   // An unsuccessful response or empty body is dropped without any callback or
                   // message; only thrown exceptions reach the error handler.
                   if (response.isSuccessful && response.body() != null) {

                       val defaultAddressBook = response.body()!!

                       withContext(Dispatchers.Main) {
                           onDefaultAddressBookLoaded(defaultAddressBook, this@AddShipmentFragment)
                       }

                       // Keep the cached customer in sync with the default address book
                       val loginResponse = SharedPreferenceWrapper.loginResponse

                       // When customer is null these assignments do nothing, but the login
                       // response is still saved unchanged.
                       loginResponse.customer?.address=defaultAddressBook.address
                       loginResponse.customer?.fullName=defaultAddressBook.fullName
                       // A null business name is cached as an empty string.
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

    private fun getAdditionalFees(getPackageAdditionalFeesRequsetBody: GetPackageAdditionalFeesRequsetBody) {

        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchAdditionalFees(getPackageAdditionalFeesRequsetBody,this@AddShipmentFragment)
            }

        } else {
            // Offline, the cost container is hidden so no stale fees stay on screen.
            binding.containerPackageCost.visibility=View.GONE
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }

    }

    private fun getPackageCost(getPackageCostRequestBody: GetPackageCostRequestBody) {

        if (Helper.isInternetAvailable(requireContext())) {

            GlobalScope.launch(Dispatchers.IO) {
                fetchPackageCost(getPackageCostRequestBody,this@AddShipmentFragment)
            }

        } else {

            // Inside this lambda, this is the fragment, not the activity. runOnUiThread runs it
            // immediately when already on the UI thread.
            requireActivity().runOnUiThread {
                showPackageCostError(this)
            }

        }

    }

}
