/*
 * Defines the shapes Gson decodes server replies into: one data class per reply, plus row types
 * such as Notification and CodReport for the lists. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor. Gson uses that constructor, which is why a missing
 * count reads 0 and a missing flag reads false instead of null. Several list replies pair their
 * rows with a totalRecordsNo count.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.Village

// The bodies the server answers with. Fields are nullable or defaulted, as Gson leaves out what a
// body lacks.

data class GetCustomerInfoResponse(
    var id: Long? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var businessName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: Address? = null,
    var role: String? = null,
    var isHideCostForMembers: Boolean? = false,
    var isSupportAdditionalFees: Boolean? = false,
    var isSupportDeliveringPackageItemsPartially: Boolean? = false,
    var isSupportInternationalPhoneNumbers: Boolean? = false,
    var isPricingPerServiceTypeEnabled: Boolean? = false,
    var isEnablePricingPerkg: Boolean? = false,
    var isBlackListEnabled: Boolean? = false,
    var isDescriptionMandatoryInAddPackageForm: Boolean? = false,
    var isForceAddingInvoiceNumberWhenAddingPackages: Boolean? = false,
    var hasRouteOptimization: Boolean? = false,
    var shipmentTypes: List<String> = emptyList()
)

/**
 * The nested User and Customer match the reply's "user" and "customer" objects, so Gson decodes
 * each straight into its own type.
 */
data class LoginResponse(var token: String? = null, var user: User? = null, var customer: Customer? = null) {
    data class User(var id: Long? = null, var name: String? = null, var role: String? = null)

    /** The logged-in customer as a sender: kept in step with the default address book. */
    data class Customer(
        var fullName: String? = null,
        var businessName: String? = null,
        var phone: String? = null,
        var address: Address? = null
    )
}

/**
 * Every amount and count defaults to 0, so a field the body lacks shows as zero;
 * ApiClient.getDashboardInfo hands this to SummaryFragment.bindDashboardData.
 */
data class GetDashboardInfoResponse(
    var futureCod: Double = 0.0,
    var readyToDeliverCod: Double = 0.0,
    var codWithCustomer: Double = 0.0,
    var codAtHand: Double = 0.0,
    var allCount: Int = 0,
    var completedCount: Int = 0,
    var pendingCount: Int = 0,
    var inCarCount: Int = 0,
    var deliveredCount: Int = 0,
    var inProgressCount: Int = 0,
    var processedCount: Int = 0,
    var returnedCount: Int = 0,
    var cancelledCount: Int = 0,
    var failedCount: Int = 0,
    var postponedCount: Int = 0,
    var partiallyDelivered: Int = 0,
    var swapped: Int = 0,
    var brought: Int = 0,
    var serviceLevel: Double = 0.0
)

/**
 * Gson fills each property from the JSON key of the same name, so renaming one here leaves it at
 * its default.
 */
data class GetAdminDashboardInfoResponse(
    var toDeliverPackagesCod: Double = 0.0,
    var toDeliverPackagesCount: Int = 0,
    var inHubPackagesCod: Double = 0.0,
    var inHubPackagesCount: Int = 0,
    var inCarPackagesCount: Int = 0,
    var unCompletedPackagesCount: Int = 0,
    var cancelledPackagesCount: Int = 0,
    var postponedPackagesCount: Int = 0,
    var inCarReturnedPackagesCount: Int = 0,
    var pendingPickupPackagesCount: Int = 0,
    var broughtPackagesCount: Int = 0,
    var deliveredPackagesCount: Int = 0,
    var completedPackagesCount: Int = 0,
    var swappedPackagesCount: Int = 0,
    var partiallyDeliveredPackagesCount: Int = 0,
    var totalPackagesCod: Double = 0.0,
    var totalDriversCarriedCod: Double = 0.0,
    var customersDueCod: Double = 0.0,
    var packagesCostSum: Double = 0.0,
    var customersCount: Int = 0,
    var newCustomersCount: Int = 0,
    var totalPackagesCount: Int = 0,
    var delvieryRate: Double = 0.0
)

/** cachingTime is not sent by the server: it is set when the reasons are stored. */
data class GetFailureReasonsResponse(var reasons: List<String>? = null, var cachingTime: String? = null)

/**
 * parcelTypes defaults to an empty list, so a body without it gives no rows rather than null.
 */
data class GetParcelTypesResponse(var parcelTypes: List<ParcelType> = emptyList(), var totalRecordsNo: Int? = null)

data class GetVillagesResponse(var data: List<Village>? = null, var totalRecordsNo: Int? = null)

/**
 * Describes a single service type, not a list; id is 0 when the body lacks it.
 */
data class GetServiceTypesResponse(var id: Long = 0, var key: String? = null, var name: String? = null, var arabicName: String? = null)

data class GetPackageCostResponse(var cost: Double? = null)

data class GetAdditionalFeesResponse(var cod: Double? = null, var insurance: Double? = null)

data class GetPackagesResponse(var pkgs: List<Package>? = null, var totalRecordsNo: Int? = null)

data class GetPackageAttachmentsResponse(var urls: List<String>? = null)

data class UploadImageResponse(var fileUrl: String? = null)

/**
 * isRead defaults to null, so a body that omits it stays distinct from one that sends false.
 */
data class Notification(
    var id: Long? = null,
    var title: String? = null,
    var body: String? = null,
    var createdDate: String? = null,
    var isRead: Boolean? = null
)

data class GetNotificationsResponse(var notificationsList: List<Notification>? = null, var totalRecordsNo: Int? = null)

data class GetUnreadNotificationsCountResponse(var notificationsCount: Int = 0)

/**
 * The sum is codSum here and totalCod in MassCodReport; each matches its own reply's key.
 */
data class CodReport(var id: Long? = null, var barcode: String? = null, var codSum: Double? = null, var createdDate: String? = null)

data class GetCODReportsResponse(var data: List<CodReport>? = null, var totalRecordsNo: Int? = null)

data class MassCodReport(var id: Long? = null, var barcode: String? = null, var totalCod: Double? = null, var createdDate: String? = null)

data class GetCustomerMassCodReportsResponse(var data: List<MassCodReport>? = null, var totalRecordsNo: Int? = null)

data class GetReportsHeaderValuesResponse(var codSum: Double? = null, var costSum: Double? = null)

data class GetLatestVersionCodeResponse(var minVersion: Int? = null)

data class PrintAwbResponse(var url: String? = null)
