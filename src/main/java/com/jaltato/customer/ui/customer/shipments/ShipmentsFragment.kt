/*
 * Reads the status filter and the picked date range from SharedPreferenceWrapper, loads the
 * packages with that status and shows one card per package. A customer host sends the date range
 * and excludes archived and deleted packages. An AdminMainActivity host sends only the status and
 * hides each card's options button. Choosing edit from a card's menu saves that package in
 * SharedPreferenceWrapper before navigating, so the add-shipment screen must read it from there.
 */
package com.jaltato.customer.ui.customer.shipments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemShipmentBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.shared.showList
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * The shipments of the status saved by the dashboard, in the picked range. A row's options offer
 * "edit", which stores the package for the add-shipment screen and opens it. In the admin app it
 * lists the admin's packages of that status over every day (its dashboard keeps its range to
 * itself), and offers no edit, as that app has no add-shipment screen.
 */
class ShipmentsFragment : JaltaToFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null status is still put into the request body, and the list title then falls back to
        // the shipments label.
        val status = SharedPreferenceWrapper.getFilterStatus()
        // The dates are read even for an admin host, which never sends them.
        val from = SharedPreferenceWrapper.getPickedStartDate().toString()
        val to = SharedPreferenceWrapper.getPickedEndDate().toString()
        val admin = requireActivity() is AdminMainActivity
        (requireActivity() as JaltaToActivity).request({
            if (admin) ApiAdapter.getAdminApiClient().getPackages(GetPackagesRequestBody(status))
            else ApiAdapter.getApiClient().getPackages(GetPackagesRequestBody(status), from, to, isArchived = false, isDeleted = false)
        }) { response ->
            this.view?.showList(status ?: getString(R.string.menu_shipments), Adapter(response.pkgs.orEmpty(), admin))
        }
    }

    /**
     * The package is saved before navigating, because the destination is opened without arguments
     * and gets the package only from the stored preference.
     */
    private fun editPackage(pkg: Package) {
        SharedPreferenceWrapper.savePackageForEdit(pkg)
        findNavController().navigate(R.id.addShipmentFragment)
    }

    /**
     * The adapter is an inner class so that rows can call requireContext and editPackage on the
     * fragment.
     */
    private inner class Adapter(private val packages: List<Package>, private val admin: Boolean) : RecyclerView.Adapter<Adapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemShipmentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemShipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val pkg = packages[position]
            val binding = holder.binding
            binding.textPackageStatus.text = pkg.status
            binding.itemDetailShipmentId.textItem.text = pkg.barcode
            binding.itemDetailReceiverName.textItem.text = pkg.receiverName
            binding.itemDetailReceiverPhone.textItem.text = pkg.receiverPhone
            binding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
            binding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)
            binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            binding.itemDetailComment.textItem.text = pkg.notes
            /**
             * A null cod or cost shows as 0. Helper.format trims trailing zeros, so a cost of
             * 160.0 reads "160", followed by a space and the currency.
             */
            binding.textCodAmount.text = "${Helper.format(pkg.cod ?: 0.0)} ${Helper.getAppCurrency()}"
            binding.textPriceAmount.text = "${Helper.format(pkg.cost ?: 0.0)} ${Helper.getAppCurrency()}"
            binding.textViewOptions.visibility = if (admin) View.GONE else View.VISIBLE
            /**
             * The listener is set even when the button is hidden, and each tap builds a new
             * PopupMenu anchored to the button.
             */
            binding.textViewOptions.setOnClickListener {
                PopupMenu(requireContext(), binding.textViewOptions).apply {
                    menuInflater.inflate(R.menu.shipment_options_menu, menu)
                    setOnMenuItemClickListener {
                        // Returning true marks every item as handled; items other than edit do
                        // nothing.
                        if (it.itemId == R.id.action_edit) editPackage(pkg)
                        true
                    }
                    show()
                }
            }
        }

        override fun getItemCount() = packages.size
    }
}
