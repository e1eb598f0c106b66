/*
 * A dropdown village that carries its city and region ids, shown as name and cityName joined by ",
 * " with null or empty parts skipped.
 */
package com.jaltato.customer.data.model

data class Village(
    var name: String? = null,
    override var id: Long = 0,
    var cityName: String? = null,
    override var cityID: Long? = null,
    var regionName: String? = null,
    override var regionID: Long? = null
) : DropdownItem() {
    override fun toString(): String = listOfNotNull(name, cityName).filter { it.isNotEmpty() }.joinToString(", ")
}
