/*
 * Keeps one Retrofit client per API interface and drops both when the base URL changes. Each
 * getter first calls resetOnNewBaseUrl, then builds its client only if its slot is empty; all
 * three are synchronized on the object, so a reset can't interleave with a build.
 */
package com.jaltato.customer.api

import com.google.gson.GsonBuilder
import com.jaltato.customer.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients. The base URL is BuildConfig.base_url unless the system property
 * "jaltato.base_url" points elsewhere (a local server, for example); it is read when a client is
 * first built.
 */
object ApiAdapter {

    const val BASE_URL_PROPERTY = "jaltato.base_url"

    private var apiClient: JaltaToApi? = null
    private var adminApiClient: JaltaToAdminApi? = null
    /**
     * The URL the cached clients were built for; null at first, so the first getter call always
     * resets.
     */
    private var builtFor: String? = null

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.base_url

    private fun retrofit(): Retrofit {
        // Connect timeout 30 s, read timeout 60 s; a new OkHttp client is built for each Retrofit
        // client.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }

    @Synchronized
    private fun resetOnNewBaseUrl() {
        if (builtFor != baseUrl()) {
            apiClient = null
            adminApiClient = null
            builtFor = baseUrl()
        }
    }

    @Synchronized
    fun getApiClient(): JaltaToApi {
        resetOnNewBaseUrl()
        return apiClient ?: retrofit().create(JaltaToApi::class.java).also { apiClient = it }
    }

    @Synchronized
    fun getAdminApiClient(): JaltaToAdminApi {
        resetOnNewBaseUrl()
        return adminApiClient ?: retrofit().create(JaltaToAdminApi::class.java).also { adminApiClient = it }
    }
}
