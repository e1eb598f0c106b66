/*
 * Defines the JSON bodies the app sends, as data classes that Gson writes by property name. Nearly
 * every field is nullable with a null default, and ApiAdapter's Gson is built without
 * serializeNulls, so a field left null is omitted from the JSON rather than sent as null.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Package

// The bodies the app sends.

data class LoginRequestBody(var email: String? = null, var password: String? = null)

data class SignUpRequestBody(var name: String? = null, var email: String? = null, var phone: String? = null, var password: String? = null)

data class EditCustomerProfileRequestBody(var name: String? = null, var phone: String? = null)

data class EditCustomerPasswordRequestBody(var oldPassword: String? = null, var newPassword: String? = null)

data class CreateAddressBookRequestBody(
    var address: Address? = null,
    var name: String? = null,
    var addressBookType: String? = null,
    var mobileNumber: String? = null,
    var businessName: String? = null,
    var email: String? = null
)

/**
 * All three properties are required here, and Gson sends the package under the key "pkg".
 */
data class AddShipmentRequestBody(var pkg: Package, var originAddress: Address, var destinationAddress: Address)

data class GetPackageCostRequestBody(
    var senderRegionId: Long? = null,
    var receiverRegionId: Long? = null,
    var parcelTypeId: Long? = null,
    var serviceTypeId: Long? = null,
    var vehicleTypeId: Long? = null,
    var weight: Long? = null
)

data class GetPackageAdditionalFeesRequsetBody(
    var senderRegionId: Long? = null,
    var receiverRegionId: Long? = null,
    var parcelTypeId: Long? = null,
    var cod: Double? = null
)

data class GetPackagesRequestBody(var status: String? = null)

data class DeleteImageRequestBody(var url: String? = null)

data class RequestDriverRequestBody(var pickupsCount: Int? = null, var notes: String? = null)

/**
 * source is "ANDROID" unless the caller passes another value, so it is present even when a caller
 * sets only the exception and trace.
 */
data class LogExceptionRequestBody(var exception: String? = null, var stackTrace: String? = null, var source: String? = "ANDROID")

/**
 * ids stays null unless set, and a null list is left out of the body, not sent as empty.
 */
data class PrintMultipleAWBsRequestBody(var ids: List<Long>? = null)

data class ApproveDraftPackageRequestBody(var ids: List<Long>? = null)

data class ResolveFailedShipmentRequestBody(var msg: String? = null)

data class AddCodChangeRequestBody(var packageId: Long? = null, var cod: Double? = null, var notes: String? = null)
