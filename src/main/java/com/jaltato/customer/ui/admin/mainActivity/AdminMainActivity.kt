package com.jaltato.customer.ui.admin.mainActivity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.ui.admin.summary.AdminSummaryFragment
import com.jaltato.customer.ui.customer.reports.ReportsFragment
import com.jaltato.customer.ui.customer.shipments.ShipmentsFragment
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * The admin app, hosting the admin dashboard and the shipments and reports screens its tiles open.
 * At start it stores the company's info as the admin's (trucking and distributor flags), then
 * opens the dashboard.
 */
class AdminMainActivity : JaltaToActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_main)
        if (savedInstanceState != null) return
        loadThenStart({
            ApiAdapter.getApiClient().getCompanyInfo().body()?.let { SharedPreferenceWrapper.saveAdminInfo(it) }
        }) { showDashboard() }
    }

    private fun showDashboard() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.admin_fragment_container, AdminSummaryFragment())
            .commit()
    }

    /** The shipments of the status the dashboard saved; back returns to the dashboard. */
    fun navigateToShipment() = open(ShipmentsFragment())

    /** The COD reports; back returns to the dashboard. */
    fun navigateToReports() = open(ReportsFragment())

    private fun open(screen: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.admin_fragment_container, screen)
            .addToBackStack(null)
            .commit()
    }
}
