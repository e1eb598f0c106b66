/*
 * One note with its id and creation date, as the server sends it.
 */
package com.jaltato.customer.data.model

data class FailureResolveMessage(var id: Long? = null, var note: String? = null, var createdDate: String? = null)
