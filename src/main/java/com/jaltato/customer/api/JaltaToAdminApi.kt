package com.jaltato.customer.api

import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The admin side of the API. As in JaltaToApi, no path starts with "/" and a null query is left
 * out.
 */
interface JaltaToAdminApi {

    @GET("api/admin/dashboard/info")
    suspend fun getAdminDashboardInfo(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<GetAdminDashboardInfoResponse>

    @GET("api/admin/failure-reasons")
    suspend fun getFailureReasons(): Response<GetFailureReasonsResponse>
}
