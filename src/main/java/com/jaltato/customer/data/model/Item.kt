package com.jaltato.customer.data.model

/** One item of a package delivered item by item; viewId ties it to its row on the form. */
data class Item(var itemName: String? = null, var itemCOD: Double? = null, @Transient var viewId: Int = 0)
