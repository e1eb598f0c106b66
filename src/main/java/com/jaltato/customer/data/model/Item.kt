package com.jaltato.customer.data.model

/** One item of a package delivered item by item. */
data class Item(var name: String? = null, var cod: Double? = null)
