package com.jaltato.customer.data.model

data class ParcelType(var id: Long = 0, var name: String? = null, var arabicName: String? = null)
