package com.jaltato.customer.data.model

/**
 * A postal address as the server sends it. toString gives the short form shown in fields
 * ("village, city"), toStringAddress the full one.
 */
data class Address(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var city: String? = null,
    var cityID: Long? = null,
    var country: String? = null,
    var village: String? = null,
    var villageID: Long? = null,
    var region: String? = null,
    var regionID: Long? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) {
    override fun toString(): String = listOfNotNull(village, city).filter { it.isNotEmpty() }.joinToString(", ")

    fun toStringAddress(): String =
        listOfNotNull(addressLine1, village, city, region).filter { it.isNotEmpty() }.joinToString(", ")
}
