/*
 * Declares the HTTP contract the customer app uses for sign-in, profile and address books,
 * shipments, cash-on-delivery reports, notifications and app metadata. Each suspend function maps
 * to one endpoint, and Retrofit builds its implementation. Every call returns a Response wrapper,
 * so a non-2xx status comes back as a value with an error body rather than as a thrown exception.
 * Network or parsing failures still throw from the suspend call. Paths have no leading slash, so
 * they resolve relative to the base URL of the Retrofit instance that creates this interface.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.ApproveDraftPackageRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.RequestDriverRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.api.responses.GetAdditionalFeesResponse
import com.jaltato.customer.api.responses.GetCODReportsResponse
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetCustomerMassCodReportsResponse
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.api.responses.GetLatestVersionCodeResponse
import com.jaltato.customer.api.responses.GetNotificationsResponse
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse
import com.jaltato.customer.api.responses.GetPackageCostResponse
import com.jaltato.customer.api.responses.GetPackagesResponse
import com.jaltato.customer.api.responses.GetParcelTypesResponse
import com.jaltato.customer.api.responses.GetReportsHeaderValuesResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.api.responses.GetUnreadNotificationsCountResponse
import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.Helper

import java.util.ArrayList
import java.util.TimeZone

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods hold no state, and the only values computed at call time are Kotlin default arguments
 * such as the device time zone and the company id.
 */
interface JaltaToApi {

    //AUTH

    @POST("api/auth/customer/login")
    suspend fun login(
        @Body loginRequestBody: LoginRequestBody
    ): Response<LoginResponse>

    /**
     * When the caller passes no verifyUrl, the fixed default is sent as the "verify-url" query
     * value. Raw ResponseBody is returned, so callers read success only from the status.
     */
    @POST("api/auth/customer/signup")
    suspend fun signUp(
        @Body body: SignUpRequestBody,
        @Query("verify-url") verifyUrl: String = "aa"
    ): Response<ResponseBody>

    /**
     * Sends a DELETE with no body. Any session credential comes from whatever the client attaches
     * outside this interface.
     */
    @DELETE("api/auth/customer/logout")
    suspend fun logout(): Response<ResponseBody>


    //CUSTOMER

    @GET("api/guests/companies/info-by-domain")
    suspend fun getCompanyInfoByName(
        @Query("name") name: String
    ): Response<CompanyInfo>

    /**
     * Expects a bare JSON array, decoded straight into a mutable ArrayList.
     */
    @GET("api/customers/vehicle-types")
    suspend fun getVehicleTypes(): Response<ArrayList<VehicleType>>

    /**
     * The utcOffset default is fixed and does not follow the device time zone. This differs from
     * the methods below that read TimeZone.getDefault().
     */
    @GET("api/customers/service-types/dropdown")
    suspend fun getServiceTypesDropDown(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("utcOffset") utcOffset: Int = 180
    ): Response<List<GetServiceTypesResponse>>

    /**
     * Same endpoint as getCompanyInfoByName, but the lookup key is the "id" query instead of
     * "name". The parameter is called domain, but its value comes from Helper.getCompanyId(), read
     * at each call and sent as text.
     */
    @GET("api/guests/companies/info-by-domain")
    suspend fun getCompanyInfo(
        @Query("id") domain: String = Helper.getCompanyId().toString()
    ): Response<CompanyInfo>


    /**
     * Returns the profile of the caller the server identifies from the request.
     */
    @GET("api/customers/info")
    suspend fun getCustomerInfo(): Response<GetCustomerInfoResponse>

    /**
     * Only the status matters here because the body is left unparsed.
     */
    @PUT("api/auth/customer/edit")
    suspend fun editCustomerProfile(
        @Body body: EditCustomerProfileRequestBody
    ): Response<ResponseBody>

    /**
     * Uses a separate body type from the profile edit, so password fields never travel in the
     * profile payload.
     */
    @PUT("api/auth/customer/changePassword")
    suspend fun editCustomerPassword(
        @Body body: EditCustomerPasswordRequestBody
    ): Response<ResponseBody>

    // @DELETE cannot carry a body in Retrofit, so the generic @HTTP form is used
    @HTTP(method = "DELETE", path = "api/customers/image", hasBody = true)
    suspend fun deleteAttachmentImage(
        @Body body: DeleteImageRequestBody
    ): Response<ResponseBody>

    @Multipart
    @POST("api/customers/packages/attachment/upload-multipart")
    suspend fun uploadAttachmentImage(
        @Part upload_form: MultipartBody.Part
    ): Response<UploadImageResponse>

    /**
     * search has no default, so every caller must pass a filter string. page and pageSize use the
     * default 1 and 50 unless given.
     */
    @GET("api/addresses/villages")
    suspend fun getVillages(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<GetVillagesResponse>

    /**
     * Returns one page of sender entries as a plain list. A caller wanting all entries must keep
     * raising page until a short page comes back.
     */
    @GET("api/customers/sender-address-books")
    suspend fun getSenderAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<List<AddressBook>>

    /**
     * Returns a single entry rather than a list.
     */
    @GET("api/customers/sender-address-book/default")
    suspend fun getDefaultAddressBook(): Response<AddressBook>


    /**
     * Like the sender list, but it takes a required search string.
     */
    @GET("api/customers/receiver-address-books")
    suspend fun getReceiverAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<List<AddressBook>>

    /**
     * The id fills the {addressBookId} segment, so one endpoint serves sender and receiver entries
     * alike.
     */
    @DELETE("api/customers/address-books/{addressBookId}")
    suspend fun deleteAddressBook(
        @Path("addressBookId") addressBookId: Long
    ): Response<ResponseBody>

    /**
     * Shares its body type with editAddressBook. The two differ only in verb and the id in the
     * path.
     */
    @POST("api/customers/address-books")
    suspend fun createAddressBook(
        @Body body: CreateAddressBookRequestBody
    ): Response<ResponseBody>

    /**
     * The id travels in the path, not in the body, so the id that counts is the path one.
     */
    @PUT("api/customers/address-books/{addressBookId}")
    suspend fun editAddressBook(
        @Body body: CreateAddressBookRequestBody,
        @Path("addressBookId") addressBookId: Long
    ): Response<ResponseBody>

    /**
     * Only pageSize is exposed, so the first page is always the one requested.
     */
    @GET("api/customers/parcels")
    suspend fun getParcelTypes(
        @Query("pageSize") pageSize: Int = 50
    ): Response<GetParcelTypesResponse>

    /**
     * Sends the whole Device object as JSON to replace the token the server holds for push
     * notifications.
     */
    @PUT("api/customers/devices/reset-notification-token")
    suspend fun resetNotificationToken(
        @Body device: Device
    ): Response<ResponseBody>

    /**
     * Posts to the draft-pickup endpoint. The outcome is read from the status alone.
     */
    @POST("api/customers/draft-pickup")
    suspend fun requestDriver(
        @Body body: RequestDriverRequestBody
    ): Response<ResponseBody>

    /**
     * A parameterless GET whose effect is on the server side. The caller gets only the status.
     */
    @GET("api/customers/notify-to-deliver-mass-cod")
    suspend fun notifyAdminToDeliverMassCodReport(): Response<ResponseBody>

    //PACKAGE

    @POST("api/ship/customer/request")
    suspend fun addShipment(
        @Body body: AddShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * Filters travel in both the JSON body and the query string. isArchived and isDeleted have no
     * default, so each caller must choose them, and passing null drops that query key. A null
     * pageSize is dropped the same way. The timezone defaults to the device zone ID read at each
     * call.
     */
    @POST("api/customers/packages/v2")
    suspend fun getPackages(
        @Body body: GetPackagesRequestBody,
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("search") search: String = "",
        @Query("pageSize") pageSize: Int? = 50,
        @Query("page") page: Int = 1,
        @Query("isArchived") isArchived: Boolean?,
        @Query("isDeleted") isDeleted: Boolean?,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id
    ): Response<GetPackagesResponse>

    /**
     * isMobile defaults to true, so the query is always sent as "isMobile=true" unless a caller
     * overrides it.
     */
    @GET("api/customers/packages/{packageId}")
    suspend fun getShipmentById(
        @Path("packageId") packageId: Long,
        @Query("isMobile") isMobile: Boolean = true
    ): Response<Package>

    /**
     * Shares its path with trackPackageCustomerNotification. The server tells the two apart by
     * which query key, barcode or id, is present.
     */
    @GET("api/customers/packages/tracking")
    suspend fun trackPackageCustomer(
        @Query("barcode") barcode: String
    ): Response<Package>

    /**
     * Looks up by the numeric package id from a notification instead of by barcode.
     */
    @GET("api/customers/packages/tracking")
    suspend fun trackPackageCustomerNotification(
        @Query("id") packageId: Long
    ): Response<Package>

    /**
     * Returns a quoted cost for the described package without creating anything.
     */
    @POST("api/customers/package/cost")
    suspend fun getPackageCost(
        @Body body: GetPackageCostRequestBody
    ): Response<GetPackageCostResponse>

    /**
     * Like getPackageCost, but it returns only the extra fees.
     */
    @POST("api/customers/packages/additional-fees")
    suspend fun getAdditionalFees(
        @Body body: GetPackageAdditionalFeesRequsetBody
    ): Response<GetAdditionalFeesResponse>

    /**
     * Unlike the customer tracking calls, the company id goes in the path. By default it is read
     * from Helper.getCompanyId() at each call.
     */
    @GET("api/guests/{companyId}/packages/tracking")
    suspend fun trackPackageGuest(
        @Path("companyId") companyId: Long = Helper.getCompanyId(),
        @Query("barcode") barcode: String
    ): Response<Package>

    /**
     * Posts a body naming several packages and returns one PrintAwbResponse for them all.
     */
    @POST("api/customers/packages/reports")
    suspend fun printMultipleAWBs(
        @Body body: PrintMultipleAWBsRequestBody
    ): Response<PrintAwbResponse>

    /**
     * Returns the same response type as printMultipleAWBs, for a single package.
     */
    @GET("api/customers/packages/{packageId}/pdf-report")
    suspend fun printAwb(
        @Path("packageId") packageId: Long
    ): Response<PrintAwbResponse>


    /**
     * The id fills the {massCodReportId} segment.
     */
    @PUT("api/customers/mass-packages/{massCodReportId}/confirm")
    suspend fun confirmMassCodReport(
        @Path("massCodReportId") massCodReportId: Long?
    ): Response<ResponseBody>

    /**
     * The {massPkgId} segment is filled from the parameter named packageId. type defaults to
     * "PDF". isArchived has no default and is a non-null Boolean, so it is always sent.
     */
    @GET("api/customers/packages/mass-packages/{massPkgId}")
    suspend fun printMassCodReport(
        @Path("massPkgId") packageId: Long,
        @Query("utcOffset") utcOffset: Int,
        @Query("type") type: String = "PDF",
        @Query("isArchived") isArchived: Boolean,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id
    ): Response<PrintAwbResponse>

    /**
     * Uses the "from" and "to" query keys. The PDF and Excel exports below send the same range as
     * "fromDate" and "toDate" instead.
     */
    @GET("api/customers/cod")
    suspend fun getCODReports(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("type") type: String,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<GetCODReportsResponse>

    /**
     * Mirrors getCODReports paging but returns mass report summaries. A null isArchived drops that
     * filter.
     */
    @GET("api/customers/mass-packages")
    suspend fun getCustomerPayments(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
        @Query("isArchived") isArchived: Boolean?
    ): Response<GetCustomerMassCodReportsResponse>

    /**
     * Takes the same date and search filters as getCODReports, without paging, and returns only
     * the summary values.
     */
    @GET("api/customers/cod/values")
    suspend fun getReportsHeaderValues(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("search") search: String
    ): Response<GetReportsHeaderValuesResponse>

    /**
     * Takes the same filters as getCodReportExcel and returns the same response type. Only the
     * path differs, and with it the format produced.
     */
    @GET("api/customers/cod/pdf")
    suspend fun getCodReportPdf(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id
    ): Response<PrintAwbResponse>

    /**
     * The date keys are "fromDate" and "toDate", as in getCodReportPdf.
     */
    @GET("api/customers/cod/excel")
    suspend fun getCodReportExcel(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id
    ): Response<PrintAwbResponse>

    /**
     * The server path segment is "signature", and the result is parsed as
     * GetPackageAttachmentsResponse.
     */
    @GET("api/customers/packages/{packageId}/signature")
    suspend fun getPackageAttachments(
        @Path("packageId") packageId: Long?
    ): Response<GetPackageAttachmentsResponse>

    /**
     * A bodyless PUT, so the package id in the path is the whole request.
     */
    @PUT("api/customers/packages/{packageId}/cancel")
    suspend fun cancelShipment(
        @Path("packageId") packageId: Long
    ): Response<ResponseBody>

    /**
     * Shares its body type with confirmReturnedPackage. The verb and path decide the action.
     */
    @POST("api/customers/packages/approve")
    suspend fun approveDraftPackage(
        @Body body: ApproveDraftPackageRequestBody
    ): Response<ResponseBody>

    /**
     * A PUT that reuses ApproveDraftPackageRequestBody to list the returned packages being
     * confirmed.
     */
    @PUT("api/customers/packages/returned/confirm")
    suspend fun confirmReturnedPackage(
        @Body body: ApproveDraftPackageRequestBody
    ): Response<ResponseBody>

    /**
     * Sends the whole Package as the body, with the id repeated in the path.
     */
    @PUT("api/customers/packages/{packageId}/modify")
    suspend fun editShipment(
        @Path("packageId") packageId: Long,
        @Body pkg: Package
    ): Response<ResponseBody>

    /**
     * Narrows the list from getVehicleTypes to those allowed for one service type.
     */
    @GET("api/customers/service-types/{serviceTypeId}/vehicle-types")
    suspend fun getVehicleWithServiceType(
        @Path("serviceTypeId") serviceTypeId: Long
    ): Response<ArrayList<VehicleType>>

    /**
     * Returns the server's notes for a failed delivery as a plain list.
     */
    @GET("api/customers/packages/{packageId}/failure-notes")
    suspend fun getFailureNotes(
        @Path("packageId") packageId: Long
    ): Response<List<FailureResolveMessage>>

    /**
     * Shares its body type with addNote. Which endpoint is called decides whether the text
     * resolves the failure or is only stored as a note.
     */
    @PUT("api/customers/packages/{packageId}/resolve")
    suspend fun resolveFailedShipment(
        @Path("packageId") packageId: Long,
        @Body body: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * A PUT with the same body as resolveFailedShipment, aimed at the notes path.
     */
    @PUT("api/customers/packages/{packageId}/notes")
    suspend fun addNote(
        @Path("packageId") packageId: Long,
        @Body body: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * Posts a new cash-on-delivery change request. Only the status is reported back.
     */
    @POST("api/customers/cod/request/new")
    suspend fun sendCodChangeRequest(
        @Body body: AddCodChangeRequestBody
    ): Response<ResponseBody>

    //NOTIFICATION
    @GET("api/customers/notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<GetNotificationsResponse>

    /**
     * Returns only a count, useful for a badge without loading the notification pages.
     */
    @GET("api/customers/notifications/unread")
    suspend fun getUnreadNotificationsCount(): Response<GetUnreadNotificationsCountResponse>

    /**
     * Both range ends are optional, and a null end is left out of the query.
     */
    @GET("api/customer/dashboard/v2/info")
    suspend fun getDashboardInfo(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<GetDashboardInfoResponse>

    /**
     * A guest endpoint, so it can be called before sign-in to compare against the installed
     * version.
     */
    @GET("api/guests/customer/android/min-version")
    suspend fun getLatestVersionCode(): Response<GetLatestVersionCodeResponse>

    /**
     * Posts a client-side error report. The call's own outcome is only a status.
     */
    @POST("api/customers/api-exception")
    suspend fun logException(
        @Body body: LogExceptionRequestBody
    ): Response<ResponseBody>
}
