package com.jaltato.customer.data.model

/**
 * Anything a dropdown list shows: its text is toString(). Only villages carry a city and region.
 */
abstract class DropdownItem {
    abstract val id: Long
    open val cityID: Long? get() = null
    open val regionID: Long? get() = null
}
