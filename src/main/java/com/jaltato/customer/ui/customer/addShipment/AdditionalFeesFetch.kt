/*
 * Asks the API for the additional fees of the package in the request and shows them on the
 * add-shipment screen. The network call runs in the caller's coroutine context, and each view
 * change is switched to the main dispatcher. An unsuccessful response or any thrown exception
 * hides the fees container so that old values are not left on screen. Exceptions are also logged.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddShipmentFragment.fetchAdditionalFees(getPackageAdditionalFeesRequsetBody: GetPackageAdditionalFeesRequsetBody) {
    try {
        val response = ApiAdapter.getApiClient().getAdditionalFees(getPackageAdditionalFeesRequsetBody)
        val packageAdditionalFeesModel = response?.body()!!
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                binding.containerAdditionalFees.visibility = View.VISIBLE
                // The COD fee and the insurance fee are shown through toString() with no
                // formatting.
                binding.tvAdditionalCodFeesValue.text = packageAdditionalFeesModel.cod.toString()
                binding.tvInsurenceValue.text = packageAdditionalFeesModel.insurance.toString()
            }
        }else   {
            withContext(Dispatchers.Main) {
                binding.containerAdditionalFees.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            binding.containerAdditionalFees.visibility = View.GONE
        }
        Helper.logException(e, Throwable().stackTraceToString())
    }
}
