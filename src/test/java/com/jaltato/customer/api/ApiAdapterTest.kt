/*
 * Checks the Retrofit client that ApiAdapter builds against an OkHttp MockWebServer. Each test
 * queues canned responses, makes a client call, then takes the recorded request to compare its
 * path and query. Before each test the base URL property is set to the server's /base/ path. The
 * default time zone is saved at construction and restored after each test, because one test
 * changes it.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.GetPackagesRequestBody
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The rules JaltaToApi's doc comments state, checked on the requests that ApiAdapter's client sends. */
class ApiAdapterTest {
    private val server = MockWebServer()
    private val zone = TimeZone.getDefault()

    @Before
    fun start() {
        server.start()
        // The trailing slash in /base/ lets relative endpoint paths resolve under it, as the first
        // test asserts.
        System.setProperty(ApiAdapter.BASE_URL_PROPERTY, server.url("/base/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(ApiAdapter.BASE_URL_PROPERTY)
        TimeZone.setDefault(zone)
        server.shutdown()
    }

    @Test
    fun pathsResolveUnderTheBaseUrlAndNullQueriesAreLeftOut() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"pendingCount":3}"""))
        // Both dashboard arguments are null, and the expected path carries no query string at all.
        val body = ApiAdapter.getApiClient().getDashboardInfo(null, null).body()!!
        assertEquals(3, body.pendingCount)
        assertEquals("/base/api/customer/dashboard/v2/info", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("{}"))
        // With isArchived, pageSize and timezone null, the query names must be exactly search,
        // page and isDeleted, so a null query argument is left out rather than sent empty.
        ApiAdapter.getApiClient().getPackages(GetPackagesRequestBody("PENDING"), isArchived = null, isDeleted = false,
            pageSize = null, timezone = null)
        val url = server.takeRequest().requestUrl!!
        assertEquals("/base/api/customers/packages/v2", url.encodedPath)
        assertEquals(setOf("search", "page", "isDeleted"), url.queryParameterNames)
    }

    @Test
    fun defaultsAreReadOnEachCall() = runBlocking {
        repeat(2) { server.enqueue(MockResponse().setBody("{}")) }
        // Changing the default zone between two identical calls shows that the timezone query is
        // taken at call time, not fixed when the client was built.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Amman"))
        ApiAdapter.getApiClient().getPackages(GetPackagesRequestBody(), isArchived = false, isDeleted = false)
        assertEquals("Asia/Amman", server.takeRequest().requestUrl!!.queryParameter("timezone"))
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        ApiAdapter.getApiClient().getPackages(GetPackagesRequestBody(), isArchived = false, isDeleted = false)
        assertEquals("Europe/Berlin", server.takeRequest().requestUrl!!.queryParameter("timezone"))

        server.enqueue(MockResponse().setBody("{}"))
        // The caller passes no 207, yet it appears in the path here and in the query of the next
        // call, as the expected URLs show.
        ApiAdapter.getApiClient().trackPackageGuest(barcode = "B1")
        assertEquals("/base/api/guests/207/packages/tracking?barcode=B1", server.takeRequest().path)
        server.enqueue(MockResponse().setBody("{}"))
        ApiAdapter.getApiClient().getCompanyInfo()
        assertEquals("/base/api/guests/companies/info-by-domain?id=207", server.takeRequest().path)
    }

    @Test
    fun anErrorStatusComesBackAsAResponseNotAnException() = runBlocking {
        // A 404 with a JSON body comes back as a Response, not an exception: isSuccessful is
        // false, the body is null and the raw JSON sits in errorBody. That is the shape
        // JaltaToActivity.request hands to Helper.getErrorMessage.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"not found"}"""))
        val response = ApiAdapter.getApiClient().trackPackageCustomer("nope")
        assertFalse(response.isSuccessful)
        assertNull(response.body())
        // string() consumes the error body, so it can be read only once.
        assertEquals("""{"message":"not found"}""", response.errorBody()!!.string())
    }
}
