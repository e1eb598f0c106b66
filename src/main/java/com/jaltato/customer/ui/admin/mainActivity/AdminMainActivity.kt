package com.jaltato.customer.ui.admin.mainActivity

import android.os.Bundle
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.ui.admin.summary.AdminSummaryFragment
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The admin app, hosting the admin dashboard. At start it stores the company's info as the admin's
 * (trucking and distributor flags), then opens the dashboard.
 */
class AdminMainActivity : JaltaToActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_main)
        if (savedInstanceState != null) return
        if (!Helper.isInternetAvailable(this)) {
            showDashboard()
            return
        }
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ApiAdapter.getApiClient().getCompanyInfo().body()?.let { SharedPreferenceWrapper.saveAdminInfo(it) }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                if (!isDestroyed) showDashboard()
            }
        }
    }

    private fun showDashboard() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.admin_fragment_container, AdminSummaryFragment())
            .commit()
    }

    /** The admin app has no shipments screen of its own here. */
    fun navigateToShipment() {
    }

    /** The admin app has no reports screen of its own here. */
    fun navigateToReports() {
    }
}
