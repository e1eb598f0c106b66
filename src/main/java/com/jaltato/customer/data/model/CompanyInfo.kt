/*
 * Company details as the server sends them; MainActivity stores this reply at start.
 */
package com.jaltato.customer.data.model

data class CompanyInfo(
    var id: Long? = null,
    var name: String? = null,
    var domain: String? = null,
    var logo: String? = null,
    var currency: String? = null,
    var ads: String? = null,
    var isTrucking: Boolean? = null,
    var isDistributor: Boolean? = null
)
