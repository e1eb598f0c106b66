/*
 * A device token and its type, which defaults to "ANDROID".
 */
package com.jaltato.customer.data.model

data class Device(var token: String? = null, var type: String? = "ANDROID")
