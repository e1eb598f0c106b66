/*
 * Fetches the delivery cost for a package and shows it as a labelled line, or hides the cost
 * container when the call fails or throws. View updates are posted with runOnUiThread instead of
 * switching dispatchers, so the function returns without waiting for them to run.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.utils.Helper

suspend fun AddShipmentFragment.fetchPackageCost(getPackageCostRequestBody: GetPackageCostRequestBody) {
    try {
        val response = ApiAdapter.getApiClient().getPackageCost(getPackageCostRequestBody)
        val packageCostModel = response?.body()
        requireActivity().runOnUiThread {
            if (response!!.isSuccessful && packageCostModel != null) {
                binding.containerPackageCost.visibility = View.VISIBLE
                // The text is the localized delivery_cost label, a space, then the cost. For
                // example, a cost of 12.5 gives the label followed by " 12.5".
                val deliveryCostText = getStringForFragment(R.string.delivery_cost) + " " + packageCostModel.cost
                binding.tvPackageCost.text = deliveryCostText
            } else {
                binding.containerPackageCost.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        requireActivity().runOnUiThread {
            binding.containerPackageCost.visibility = View.GONE
            Helper.logException(e, Throwable().stackTraceToString())
        }

    }
}
