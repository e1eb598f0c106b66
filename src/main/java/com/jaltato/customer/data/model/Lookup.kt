package com.jaltato.customer.data.model

/** A key sent to the server and the text shown for it. */
data class Lookup(var key: String = "", var value: String = "") : DropdownItem() {
    override val id: Long get() = key.toLongOrNull() ?: 0

    override fun toString(): String = value

    companion object {
        fun fromNullableString(text: String?): Lookup? = text?.let { Lookup(it, it) }
    }
}
