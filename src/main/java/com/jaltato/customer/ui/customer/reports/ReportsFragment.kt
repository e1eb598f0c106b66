/*
 * Loads COD reports of type ALL and shows each one as a two-line row: the barcode with the
 * formatted COD sum and currency, then the created date. The host activity picks the client. An
 * AdminMainActivity host uses the admin API with no search argument; any other host uses the
 * customer API with an empty search.
 */
package com.jaltato.customer.ui.customer.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.shared.showTwoLineList
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment

/** The COD reports: every package with a COD amount, the admin's in the admin app. */
class ReportsFragment : JaltaToFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host type is read once, before the request. The host must be a JaltaToActivity, or
        // the cast on the next line throws.
        val admin = requireActivity() is AdminMainActivity
        (requireActivity() as JaltaToActivity).request({
            if (admin) ApiAdapter.getAdminApiClient().getCODReports(type = "ALL")
            else ApiAdapter.getApiClient().getCODReports(type = "ALL", search = "")
        }) { reports ->
            this.view?.showTwoLineList(getString(R.string.menu_reports), reports.data.orEmpty().map {
                "${it.barcode}  ${Helper.format(it.codSum ?: 0.0)} ${Helper.getAppCurrency()}" to
                    Helper.formatServerDate(it.createdDate, DateFormats.DEFAULT_FORMAT)
            })
        }
    }
}
