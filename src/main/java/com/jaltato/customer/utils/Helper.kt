package com.jaltato.customer.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jaltato.customer.BuildConfig
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.interfaces.AdminMainContextMenuListener
import com.yariksoffice.lingver.Lingver
import java.io.File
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
import org.json.JSONObject
import retrofit2.Response

/** Whether a phone number has the form its type asks for, and the form (digit count or pattern) to show when not. */
data class PhoneValidationResult(val isValid: Boolean?, val numberRange: String?)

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

        /** The "message" of a failed response's body, or the fallback when the body is missing or not JSON. Reads the body, so off the main thread. */
        fun getErrorMessage(response: Response<*>, fallback: String): String = try {
            JSONObject(response.errorBody()!!.string()).optString("message")
        } catch (e: Exception) {
            fallback
        }

        /** The server's "message" from an error body. */
        fun showErrorMessage(context: Context?, error: JSONObject) = showErrorMessage(context, error.optString("message"))

        fun showErrorMessage(context: Context?, exception: Exception) = showErrorMessage(context, exception.message ?: exception.toString())

        fun isDouble(text: String): Boolean = text.toDoubleOrNull() != null

        /**
         * A telephone has 9 digits; a local mobile is 05 and 8 more digits; with a country picked
         * the mobile is the national number, 7 to 12 digits. Dashes and spaces are ignored.
         */
        fun validateMobileNumber(phoneType: PhoneType, number: String, country: String?): PhoneValidationResult {
            val digits = number.replace("-", "").replace(" ", "")
            return when {
                phoneType == PhoneType.TELEPHONE -> PhoneValidationResult(Regex("\\d{9}").matches(digits), "9")
                country != null -> PhoneValidationResult(Regex("\\d{7,12}").matches(digits), "7-12")
                else -> PhoneValidationResult(Regex("05\\d{8}").matches(digits), "05XXXXXXXX")
            }
        }

        fun getShipmentTypes(context: Context): ArrayList<Lookup> = arrayListOf(
            Lookup(ShipmentTypes.COD.value, context.getString(R.string.shipment_type_cod)),
            Lookup(ShipmentTypes.REGULAR.value, context.getString(R.string.shipment_type_regular)),
            Lookup(ShipmentTypes.SWAP.value, context.getString(R.string.shipment_type_swap)),
            Lookup(ShipmentTypes.BRING.value, context.getString(R.string.shipment_type_bring))
        )

        /** In the order the add-shipment screen indexes them: cash, cheque, bank transfer, prepaid, digital wallet, card. */
        fun getCodMethods(context: Context): ArrayList<Lookup> = arrayListOf(
            Lookup(CodMethods.CASH.value, context.getString(R.string.cod_method_cash)),
            Lookup(CodMethods.CHEQUE.value, context.getString(R.string.cod_method_cheque)),
            Lookup(CodMethods.BANK_TRANSFER.value, context.getString(R.string.cod_method_bank_transfer)),
            Lookup(CodMethods.PREPAID.value, context.getString(R.string.cod_method_prepaid)),
            Lookup(CodMethods.DIGITAL_WALLET.value, context.getString(R.string.cod_method_digital_wallet)),
            Lookup(CodMethods.CARD.value, context.getString(R.string.cod_method_card))
        )

        /** In the order the add-shipment screen indexes them: standard, express, three to five days. */
        fun getServiceTypes(context: Context): ArrayList<Lookup> = arrayListOf(
            Lookup(ServiceTypes.STANDARD.value, context.getString(R.string.service_type_standard)),
            Lookup(ServiceTypes.EXPRESS.value, context.getString(R.string.service_type_express)),
            Lookup(ServiceTypes.THREE_TO_FIVE_DAYS.value, context.getString(R.string.service_type_three_to_five_days))
        )

        fun isLocationEnabled(context: Context?): Boolean {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        /** A new file for a camera picture, in the app's pictures folder. */
        fun createImageFile(activity: Activity): File {
            val folder = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "Pictures")
            folder.mkdirs()
            return File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", folder)
        }

        /** The file behind a content or file address, when there is one. */
        fun getRealPathFromURI(context: Context?, uri: Uri): String? {
            if (uri.scheme == "file") return uri.path
            context?.contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getString(0)
            }
            return null
        }

        /** The picked or captured image, ready to show and upload, or null when it can't be read. */
        fun validateCompressedImage(uri: Uri, isCamera: Boolean, context: Context?): LoadedImage? {
            val path = getRealPathFromURI(context, uri) ?: return null
            val options = BitmapFactory.Options().apply { inSampleSize = if (isCamera) 4 else 2 }
            val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
            return LoadedImage(uri, bitmap, null)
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
