package com.jaltato.customer.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jaltato.customer.BuildConfig
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.yariksoffice.lingver.Lingver
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Helper {
    companion object {

        /** The company this build serves; read on each call. */
        fun getCompanyId(): Long = BuildConfig.company_id.toLong()

        fun getAppCurrency(): String = BuildConfig.currency

        /** Up to two decimals, no trailing zeros: 75.5 gives "75.5", 160.0 gives "160". */
        fun format(value: Double): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)

        fun round(value: Double, places: Int): Double = BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toDouble()

        fun getColorFilter(context: Context, colorId: Int): ColorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN)

        fun getFontStyle(context: Context, font: AppFonts): Typeface = Typeface.create(font.value, Typeface.NORMAL)

        /** The customer's logo; no image is downloaded here, so the placeholder shows. */
        fun loadCustomerLogo(imageView: ImageView) {
            imageView.setImageResource(R.drawable.ic_profile)
        }

        @Suppress("DEPRECATION")
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /** An alert with the message; nothing when the context is gone. */
        fun showErrorMessage(context: Context?, message: String?) {
            if (context == null || (context is Activity && context.isFinishing)) return
            AlertDialog.Builder(context)
                .setTitle(R.string.title_error)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        /** Reports the exception to the server; a failure to report is dropped. */
        fun logException(e: Exception, stackTrace: String) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    ApiAdapter.getApiClient().logException(LogExceptionRequestBody(e.toString(), stackTrace))
                } catch (ignored: Exception) {
                }
            }
        }

        fun copyTextToClipboard(activity: Activity, text: String) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
            Toast.makeText(activity, R.string.msg_copied, Toast.LENGTH_SHORT).show()
        }

        /** Server dates come as a day ("2026-12-01") or a day and time ("2026-12-01T10:30:00"). */
        fun formatServerDate(date: String?, format: DateFormats): String =
            formatServerDate(date, DateTimeFormatter.ofPattern(format.value, Locale.ENGLISH))

        fun formatServerDateLocalized(date: String?, format: DateFormats): String =
            formatServerDate(date, DateTimeFormatter.ofPattern(format.value, Lingver.getInstance().getLocale()))

        private fun formatServerDate(date: String?, formatter: DateTimeFormatter): String {
            if (date.isNullOrEmpty()) return ""
            return try {
                LocalDateTime.parse(date.removeSuffix("Z")).format(formatter)
            } catch (e: Exception) {
                try {
                    LocalDate.parse(date).atStartOfDay().format(formatter)
                } catch (e: Exception) {
                    date
                }
            }
        }

        fun createContextMenu(context: Context, anchor: View, listener: MainContextMenuListener): PopupMenu {
            val popupMenu = PopupMenu(context, anchor)
            popupMenu.menuInflater.inflate(R.menu.main_context_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_payments -> listener.openPaymentsActivity()
                    R.id.action_ask_for_driver -> listener.openAskForDriverDialog()
                    R.id.action_logout -> listener.logout()
                }
                true
            }
            return popupMenu
        }

        fun createAdminContextMenu(context: Context, anchor: View, listener: AdminMainContextMenuListener): PopupMenu {
            val popupMenu = PopupMenu(context, anchor)
            popupMenu.menuInflater.inflate(R.menu.admin_context_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                if (it.itemId == R.id.action_logout) listener.logout()
                true
            }
            return popupMenu
        }
    }
}
