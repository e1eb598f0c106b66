package com.jaltato.customer.data.model

/** selected marks the type of the package being edited. */
data class ParcelType(var id: Long = 0, var name: String? = null, var arabicName: String? = null, var selected: Boolean = false)
