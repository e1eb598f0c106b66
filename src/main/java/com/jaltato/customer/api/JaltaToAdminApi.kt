/*
 * Declares the admin endpoints as Retrofit suspend functions that return the whole Response, so
 * callers read the status code and body themselves; ApiAdapter.getAdminApiClient builds the
 * implementation.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.api.responses.GetCODReportsResponse
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.GetNotificationsResponse
import com.jaltato.customer.api.responses.GetPackagesResponse
import com.jaltato.customer.api.responses.GetUnreadNotificationsCountResponse
import com.jaltato.customer.data.model.Package
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The admin side of the API. As in JaltaToApi, no path starts with "/" and a null query is left
 * out.
 */
interface JaltaToAdminApi {

    /**
     * The reply is kept as an unparsed ResponseBody; no model is decoded from it.
     */
    @DELETE("api/auth/admin/logout")
    suspend fun logout(): Response<ResponseBody>

    /**
     * Leaving both dates null sends neither parameter, so the request carries no range.
     */
    @GET("api/admin/dashboard/info")
    suspend fun getAdminDashboardInfo(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<GetAdminDashboardInfoResponse>

    @GET("api/admin/failure-reasons")
    suspend fun getFailureReasons(): Response<GetFailureReasonsResponse>

    /** The packages of a dashboard tile's status (an AdminPackageStatus name). */
    @POST("api/admin/packages")
    suspend fun getPackages(@Body body: GetPackagesRequestBody): Response<GetPackagesResponse>

    /** type is sent as given, as in JaltaToApi.getCODReports. */
    @GET("api/admin/cod")
    suspend fun getCODReports(@Query("type") type: String): Response<GetCODReportsResponse>

    /**
     * The reply decodes straight into Package, deliveryRoute included, rather than into a wrapper
     * body.
     */
    @GET("api/admin/packages/tracking")
    suspend fun trackPackage(@Query("barcode") barcode: String): Response<Package>

    /**
     * Called without arguments, this asks for page 1 with 50 per page.
     */
    @GET("api/admin/notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<GetNotificationsResponse>

    /**
     * The reply holds only notificationsCount, which is 0 when the body lacks it.
     */
    @GET("api/admin/notifications/unread")
    suspend fun getUnreadNotificationsCount(): Response<GetUnreadNotificationsCountResponse>
}
