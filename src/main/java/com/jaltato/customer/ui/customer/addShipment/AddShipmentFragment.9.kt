package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.RxTextView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {
    private var selectedAddressBookForEdit: AddressBook? = null

    /**
     * Read once when the fragment is created, so role checks use the role at that time.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    //================Customer Sender Addresses================
    private fun showSenderAddressesDialog() {
        showWaitDialog()
        // Without connectivity no request is made. The wait dialog is closed and an error message
        // is shown right away.
        if (Helper.isInternetAvailable(requireContext())) {
            // The request runs on IO, and every dialog or message call switches back to Main.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result =
                        ApiAdapter.getApiClient().getSenderAddressBooks()
                    withContext(Dispatchers.Main) {
                    }
                    if (result.isSuccessful && result.body() != null) {

                        // The safe cast yields null if the body is not an ArrayList, and that null
                        // is passed on to the list adapter.
                        val addressBookList = result.body()!! as? java.util.ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {

                            this@AddShipmentFragment.hideWaitDialog()
                            this@AddShipmentFragment.constructSenderAddressesDialog(addressBookList)
                        }
                    } else {
                        // The error body is expected to be JSON. If it is missing or unparsable,
                        // the generic server error toast is shown instead.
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

    private var selectedAddressBook: AddressBook? = null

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

        // Done stays open until an address is picked, and only then updates the sender.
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

        binding.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            selectedAddressBookForEdit = null
            showCreateAddressDialog()
        }

        // Members may not add new sender addresses
        if (customerInfo?.role == "MEMBER") {
            binding.buttonAddAddress.visibility = View.GONE
        }

        // Outside taps do not close the dialog, so it closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    //================Customer Sender Addresses================

    //================Create Customer Address================
    private var addressesList: List<DropdownItem> = emptyList()

    private var createAddressBinding: DialogCreateAddressBinding? = null

    private fun showCreateAddressDialog() {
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

        // Edit mode applies only when an address book is set. The Add button clears it first, so
        // that path always opens a blank form.
        selectedAddressBookForEdit?.let { selectedAddressBookForEdit ->
            val selectedAddress = selectedAddressBookForEdit.address
            binding.etSenderName.editText.setText(selectedAddressBookForEdit.fullName)
            // Optional fields are filled only when non-empty, leaving their hints visible
            // otherwise.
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
        // Cancelling returns to the sender list, which fetches the addresses from the server
        // again.
        binding.buttonCancel.setOnClickListener { v ->
            dialog.dismiss()
            showSenderAddressesDialog()
        }

        // Fields are checked in order, and only the first empty one gets an error per tap. A
        // village must be picked from the dropdown; typed text alone does not count.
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

        // Subscribed after any edit-mode setText, so the prefilled text is also looked up. The 500
        // ms debounce sends one lookup after typing pauses rather than one per keystroke: typing
        // "Nablus" quickly issues a single request.
        RxTextView.textChanges(binding.etAddress.editText)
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

        createAddressBinding = binding
        // Resets the shared CREATE_ADDRESS_DIALOG dropdown state on every dismissal, including
        // Done, Cancel and Add paths, so the next dialog starts with an empty, hidden suggestion
        // list. createAddressBinding is non-null only while this dialog is showing.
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

}
//================Create Customer Address================
