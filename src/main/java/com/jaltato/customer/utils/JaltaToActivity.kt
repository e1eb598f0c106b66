package com.jaltato.customer.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetNotificationsResponse
import com.jaltato.customer.api.responses.GetUnreadNotificationsCountResponse
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Base of the app's activities: the wait dialog, and the toolbar's actions that every dashboard
 * shares (tracking, notifications, logout).
 */
abstract class JaltaToActivity : AppCompatActivity() {

    private var waitDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        SharedPreferenceWrapper.init(this)
        super.onCreate(savedInstanceState)
    }

    fun showWaitDialog() {
        if (isFinishing) return
        val dialog = waitDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { waitDialog = it }
        dialog.show()
    }

    fun hideWaitDialog() {
        waitDialog?.dismiss()
    }

    /**
     * Runs load off the main thread behind the wait dialog, then start on the main thread while
     * the activity lives. Offline, nothing is loaded; a failed load is logged; start runs either way.
     */
    protected fun loadThenStart(load: suspend () -> Unit, start: () -> Unit) {
        if (!Helper.isInternetAvailable(this)) {
            start()
            return
        }
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                load()
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                if (!isDestroyed) start()
            }
        }
    }

    /** Asks to confirm; a yes tells the listener the action with the data. */
    fun showConfirmationDialog(
        message: String,
        data: Any,
        dialogAction: ConfirmationDialogAction,
        dialogListener: ConfirmationDialogActionListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.button_yes) { _, _ -> dialogListener.confirmAction(data, dialogAction) }
            .setNegativeButton(R.string.button_no, null)
            .show()
    }

    /**
     * Runs a call off the main thread behind the wait dialog and hands a successful body to
     * onSuccess on the main thread. Offline, no call is made; a failed call shows the server's
     * "message", or the general error when its body is not JSON.
     */
    fun <T> request(call: suspend () -> Response<T>, onSuccess: (T) -> Unit) {
        showWaitDialog()
        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = call()
                val message = if (response.isSuccessful) null else Helper.getErrorMessage(response, getString(R.string.error_general))
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    val body = response.body()
                    if (response.isSuccessful && body != null) onSuccess(body)
                    else Helper.showErrorMessage(this@JaltaToActivity, message ?: getString(R.string.error_general))
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    Helper.showErrorMessage(this@JaltaToActivity, e.message ?: "")
                }
            }
        }
    }

    fun trackShipment(barcode: String) = request({ ApiAdapter.getApiClient().trackPackageCustomer(barcode) }) { showTrackSheet(it) }

    fun trackAdminShipment(barcode: String) = request({ ApiAdapter.getAdminApiClient().trackPackage(barcode) }) { showTrackSheet(it) }

    private fun showTrackSheet(pkg: Package) {
        val arguments = Bundle()
        arguments.putParcelableArrayList(BundleKeys.NODES_KEY.toString(), ArrayList(pkg.deliveryRoute ?: emptyList()))
        arguments.putParcelable(BundleKeys.PKG_KEY.toString(), pkg)
        val sheet = ShipmentTrackBottomSheet(SharedPreferenceWrapper.getIsLoggedIn())
        sheet.arguments = arguments
        sheet.show(supportFragmentManager, ShipmentTrackBottomSheet::class.qualifiedName)
    }

    fun getNotifications() = showNotifications({ ApiAdapter.getApiClient().getNotifications() },
        { ApiAdapter.getApiClient().getUnreadNotificationsCount() })

    fun getAdminNotifications() = showNotifications({ ApiAdapter.getAdminApiClient().getNotifications() },
        { ApiAdapter.getAdminApiClient().getUnreadNotificationsCount() })

    private fun showNotifications(
        list: suspend () -> Response<GetNotificationsResponse>,
        unreadCount: suspend () -> Response<GetUnreadNotificationsCountResponse>
    ) = request(list) { notifications ->
        request(unreadCount) { unread ->
            NotificationsBottomSheet(notifications.notificationsList ?: emptyList(), unread.notificationsCount)
                .show(supportFragmentManager, NotificationsBottomSheet::class.qualifiedName)
        }
    }

    /** Ends the session on the server, forgets it here and closes the app. */
    fun callLogout() = request({ ApiAdapter.getApiClient().logout() }) { closeSession() }

    fun callAdminLogout() = request({ ApiAdapter.getAdminApiClient().logout() }) { closeSession() }

    private fun closeSession() {
        SharedPreferenceWrapper.clear()
        finishAffinity()
    }
}
