package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var isCompanyReceiver: Boolean = false
    private var selectedPhoneType = PhoneType.MOBILE

    var loadedImagesList = arrayListOf<LoadedImage>()
    private var addedItems: ArrayList<Item> = ArrayList()

    val newItemViews: MutableList<View> = mutableListOf()


    private fun callDeleteAttachmentImage(position: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The row to delete is looked up by position when the request is built on the
                    // IO thread.
                    val request = ApiAdapter.apiClient.deleteAttachmentImage(
                        DeleteImageRequestBody(
                            loadedImagesList[position].imageUrl
                        )
                    )

                    // This runs before the outcome is known, so it fires on success, on an error
                    // response, and on a parse failure alike.
                    withContext(Dispatchers.Main) {
                        attachmentDeleteResponded(this@AddShipmentFragment)
                    }
                    // Success needs both a 2xx status and a non-null body; anything else is
                    // handled as an error response.
                    if (request?.isSuccessful == true && request.body() != null) {
                        withContext(Dispatchers.Main) {
                            attachmentDeleted(this@AddShipmentFragment, position)
                        }
                    } else {
                        try {
                            // A null response or a missing error body throws here and ends in the
                            // unknown-error path, as does an error body that is not valid JSON.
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
        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        val dialogView =
            DataBindingUtil.inflate<DialogPhoneTypeBinding>(
                LayoutInflater.from(context), R.layout.dialog_phone_type, null, false
            )
        dialogBuilder.setView(dialogView.root)
        val dialog = dialogBuilder.create()

        // Preselects the radio that matches the current phone type, so reopening the dialog shows
        // the last choice.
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

        // The choice is applied only on Done; Cancel leaves selectedPhoneType as it was.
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

        // Tapping anywhere on a row checks its radio, and the listeners below then uncheck the
        // other one.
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

        // The dialog closes only through Cancel or Done.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun validateInput(dialogView: DialogCreateAddressBinding): Boolean {
        var isValid = true

        // Every field is checked without stopping at the first failure, so all invalid fields are
        // marked at once.
        if (dialogView.etSenderName.editText.text.isEmpty()) {
            dialogView.etSenderName.makeInvalid()
            isValid = false
        } else {
            dialogView.etSenderName.makeValid()
        }

        // The address counts as valid only when a dropdown entry is selected; text typed into
        // etAddress alone is not enough.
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

    private fun incrementShipmentItems() {
        getBinding().textShipmentItemsCount.apply {
            // The count text must always be a whole number, or toInt throws NumberFormatException.
            text = (text.toString().toInt() + 1).toString()
        }
    }

    private fun decrementShipmentItems(fromDialog: Boolean = false) {
        getBinding().textShipmentItemsCount.apply {
            // The count never goes below 1: "3" becomes "2", but "1" stays "1".
            if ((text.toString().toInt() - 1) > 0) {
                text = (text.toString().toInt() - 1).toString()
            }
        }
    }

    private fun showBackupMobileField() {
        // Runs only while the container is hidden, so repeated taps change nothing after the
        // first.
        if (getBinding().linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            getBinding().linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            getBinding().buttonShowBackupMobile.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone_disabled)
        }
    }


    private fun handleOnCompanySelectorClick() {
        getBinding().selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        getBinding().selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        getBinding().linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
        isCompanyReceiver = true

    }

    private fun fillDataInComponent(packageForView: Package) {
        var index = 0

        // Throws if the list is null. Items are matched to rows by position, and items beyond the
        // number of rows are skipped.
        packageForView.packageItemsToDeliverList!!.forEach {

            if (index < newItemViews.size) {
                val existingItemView = newItemViews[index]

                existingItemView.findViewById<OutlinedFormEditText>(R.id.et_item_name)
                    .setText(it?.itemName)
                existingItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)
                    .setText(it?.itemCOD.toString())
            }

            index++
        }

    }

    private fun addNewItem() {

        val inflater = LayoutInflater.from(requireContext())
        val newItemView = inflater.inflate(R.layout.layout_new_item, null)

        val itemPriceInputLayout =
            newItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)
        itemPriceInputLayout.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // A unique id lets the remove handler find this row's Item through viewId.
        newItemView.id = View.generateViewId()

        val container = requireView().findViewById<LinearLayout>(R.id.icon_add_item)
        container.addView(newItemView)

        newItemView.findViewById<View>(R.id.button_remove_item).setOnClickListener {
            // The Item may be absent if the list was never collected since the row was added; then
            // only the view is removed.
            val indexToRemove = addedItems.indexOfFirst { it.viewId == newItemView.id }
            if (indexToRemove != -1) {
                addedItems.removeAt(indexToRemove)
            }

            requireView().findViewById<LinearLayout>(R.id.icon_add_item).removeView(newItemView)

            newItemViews.remove(newItemView)

            // The items title is shown again once the last row is removed.
            if (newItemViews.isEmpty()) getBinding().itemsTitle.visibility = View.VISIBLE

        }

        newItemViews.add(newItemView)

        // The list is cleared because it no longer matches the rows; collectItemsIntoList rebuilds
        // it.
        addedItems.clear()
    }


    private fun collectItemsIntoList() {

        // Rebuilt from scratch in row order, so it always mirrors the current rows.
        addedItems.clear()

        for (itemView in newItemViews) {
            val nameEditText = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name).editText
            val priceEditText =
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price).editText


            // The price is null when the text is not a number: "12.5" gives 12.5, while "" or
            // "abc" gives null.
            val item = Item(
                nameEditText?.text.toString(),
                priceEditText?.text.toString().toDoubleOrNull(),
                viewId = itemView.id
            )

            addedItems.add(item)
        }

    }

}
