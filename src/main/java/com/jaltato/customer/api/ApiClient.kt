package com.jaltato.customer.api

import android.content.Context
import com.jaltato.customer.R
import com.jaltato.customer.ui.customer.summary.SummaryFragment
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Calls whose answer goes straight to a screen. */
class ApiClient private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        fun getInstance(context: Context): ApiClient =
            instance ?: synchronized(this) { instance ?: ApiClient(context.applicationContext).also { instance = it } }
    }

    /**
     * Loads the dashboard's counts for the range and binds them, on the main thread, while the
     * fragment still has its view. Hides the wait dialog the fragment showed.
     */
    suspend fun getDashboardInfo(fromDate: String, toDate: String, fragment: SummaryFragment) {
        try {
            val response = ApiAdapter.getApiClient().getDashboardInfo(fromDate, toDate)
            val error = if (response.isSuccessful) null else Helper.getErrorMessage(response, context.getString(R.string.error_general))
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    if (fragment.view != null) fragment.bindDashboardData(body)
                } else {
                    Helper.showErrorMessage(fragment.activity, error ?: context.getString(R.string.error_general))
                }
            }
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
                Helper.showErrorMessage(fragment.activity, e.message ?: "")
            }
        }
    }
}
