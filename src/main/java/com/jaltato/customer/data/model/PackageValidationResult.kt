/*
 * A validity flag with its message; both stay null when the body omits them.
 */
package com.jaltato.customer.data.model

data class PackageValidationResult(var message: String? = null, var isValid: Boolean? = null)
