/*
 * Keeps the app's session and screen state in one private SharedPreferences file. Objects go in as
 * Gson JSON strings under fixed keys through write and come back through read, while the picked
 * dates and the filter status are stored as plain strings. Every accessor goes through the
 * lateinit preferences field, so a call made before init throws instead of returning a default.
 * Writes use apply, which queues the change to disk without blocking the caller, and clear drops
 * every key at once, including the dates, the filter and the package being edited.
 */
package com.jaltato.customer.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Package
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The app's stored state, kept as JSON in one SharedPreferences file. init must run before the
 * first read; JaltaToActivity does it when it is created.
 */
object SharedPreferenceWrapper {

    private const val CUSTOMER_INFO = "customer_info"
    private const val COMPANY_INFO = "company_info"
    private const val ADMIN_INFO = "admin_info"
    private const val LOGIN_RESPONSE = "login_response"
    private const val PICKED_START_DATE = "picked_start_date"
    private const val PICKED_END_DATE = "picked_end_date"
    private const val FILTER_STATUS = "filter_status"
    private const val FAILURE_REASONS = "failure_reasons"
    private const val PACKAGE_FOR_EDIT = "package_for_edit"

    private val gson = Gson()
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // Uses the application context, so the stored preferences hold no reference to the
        // activity that calls init; calling init again fetches the same named file.
        preferences = context.applicationContext.getSharedPreferences("jaltato", Context.MODE_PRIVATE)
    }

    /**
     * A key with no stored string gives null without calling Gson; otherwise Gson fills the
     * class's fields from the stored JSON.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    /**
     * A null value stores a null string, which SharedPreferences treats as removing the key, so
     * read then returns null and contains reports false.
     */
    private fun write(key: String, value: Any?) {
        preferences.edit().putString(key, value?.let { gson.toJson(it) }).apply()
    }

    /** An empty response, all flags off, when none is stored. */
    fun getCustomerInfo(): GetCustomerInfoResponse = read(CUSTOMER_INFO, GetCustomerInfoResponse::class.java) ?: GetCustomerInfoResponse()

    fun saveCustomerInfo(customerInfo: GetCustomerInfoResponse) = write(CUSTOMER_INFO, customerInfo)

    fun getCompanyInfo(): CompanyInfo? = read(COMPANY_INFO, CompanyInfo::class.java)

    fun saveCompanyInfo(companyInfo: CompanyInfo) = write(COMPANY_INFO, companyInfo)

    fun getAdminInfo(): CompanyInfo? = read(ADMIN_INFO, CompanyInfo::class.java)

    fun saveAdminInfo(adminInfo: CompanyInfo) = write(ADMIN_INFO, adminInfo)

    /** An empty response when none is stored. */
    fun getLoginResponse(): LoginResponse = read(LOGIN_RESPONSE, LoginResponse::class.java) ?: LoginResponse()

    fun saveLoginResponse(loginResponse: LoginResponse) = write(LOGIN_RESPONSE, loginResponse)

    /** Logged in while a login response with a token is stored. */
    fun getIsLoggedIn(): Boolean = getLoginResponse().token != null

    /** The picked range; with none picked, today. */
    fun getPickedStartDate(): LocalDate =
        preferences.getString(PICKED_START_DATE, null)?.let { LocalDate.parse(it) } ?: LocalDate.now()

    fun getPickedEndDate(): LocalDate =
        preferences.getString(PICKED_END_DATE, null)?.let { LocalDate.parse(it) } ?: LocalDate.now()

    /**
     * Stores ISO strings from LocalDate.toString, the form LocalDate.parse reads back. A null end
     * removes its key, so after savePickedDate(start, null) the range reads back as start through
     * today.
     */
    fun savePickedDate(startDate: LocalDate?, endDate: LocalDate?) {
        preferences.edit().putString(PICKED_START_DATE, startDate?.toString())
            .putString(PICKED_END_DATE, endDate?.toString()).apply()
    }

    /**
     * Kept as a raw string, not JSON, so getFilterStatus returns it unchanged; it returns null
     * when nothing was saved or after clear.
     */
    fun saveFilterStatus(status: String) = preferences.edit().putString(FILTER_STATUS, status).apply()

    fun getFilterStatus(): String? = preferences.getString(FILTER_STATUS, null)

    /** Stamps the reasons with today's date, which AdminSummaryFragment reads back as cachingTime. */
    fun saveFailureReasons(failureReasons: GetFailureReasonsResponse) {
        // Sets the date on the caller's object as well as on the stored copy; the pattern is
        // formatted with the English locale, whatever the device language is.
        failureReasons.cachingTime =
            LocalDate.now().format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value, Locale.ENGLISH))
        write(FAILURE_REASONS, failureReasons)
    }

    fun getFailureReasons(): GetFailureReasonsResponse? = read(FAILURE_REASONS, GetFailureReasonsResponse::class.java)

    fun savePackageForEdit(pkg: Package) = write(PACKAGE_FOR_EDIT, pkg)

    /**
     * True only while a package is saved: deletePackageForEdit and clear remove the key, and
     * savePackageForEdit takes a non-null package, so it always writes a string.
     */
    fun doesPackageForEditExist(): Boolean = preferences.contains(PACKAGE_FOR_EDIT)

    fun getPackageForEdit(): Package? = read(PACKAGE_FOR_EDIT, Package::class.java)

    fun deletePackageForEdit() = preferences.edit().remove(PACKAGE_FOR_EDIT).apply()

    /** Forgets the session: everything stored. */
    fun clear() = preferences.edit().clear().apply()
}
