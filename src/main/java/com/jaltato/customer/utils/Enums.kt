package com.jaltato.customer.utils

// The fixed values the app sends to the server or compares against; value is the text on the wire.

enum class ShipmentTypes(val value: String) { COD("COD"), REGULAR("REGULAR"), SWAP("SWAP"), BRING("BRING") }

enum class CodMethods(val value: String) {
    CASH("CASH"), CHEQUE("CHEQUE"), BANK_TRANSFER("BANK_TRANSFER"), PREPAID("PREPAID"),
    DIGITAL_WALLET("DIGITAL_WALLET"), CARD("CARD")
}

enum class ServiceTypes(val value: String) { STANDARD("STANDARD"), EXPRESS("EXPRESS"), THREE_TO_FIVE_DAYS("THREE_TO_FIVE_DAYS") }

enum class PhoneType { MOBILE, TELEPHONE }

enum class DropdownTag {
    ADD_SHIPMENT_RECEIVER_ADDRESS, ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK, ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK,
    COD_METHODS, CREATE_ADDRESS_DIALOG, SERVICE_TYPES, SHIPMENT_TYPES, VEHICLE_TYPES
}

enum class AddressBookType(val value: String) { SENDER("SENDER"), RECEIVER("RECEIVER") }

enum class BlackListStatus { BLACK_LIST }

/** value is a locale's toString(), as Lingver gives it. */
enum class AppLanguages(val value: String) { ENGLISH("en"), ARABIC("ar") }

/** value is the currency as Helper.getAppCurrency() gives it. */
enum class AppCurrency(val value: String) {
    NIS("\u20aa"), JOD("JOD"), BHD("BHD"), KWD("KWD"), IQD("IQD"), SAR("SAR"), LYD("LYD"), OMR("OMR"), EGP("EGP")
}

/** value is a font family the system has. */
enum class AppFonts(val value: String) { ROBOTO_MEDIUM("sans-serif-medium") }

enum class BundleKeys { NODES_KEY, PKG_KEY }

/** value is a java.time pattern; DEFAULT_FORMAT is also the date form the server takes. */
enum class DateFormats(val value: String) { DEFAULT_FORMAT("yyyy-MM-dd"), TRACK_NODE_TIME_FORMAT("HH:mm") }

enum class PackageStatus(val value: String) {
    PENDING("PENDING"), IN_CAR("IN_CAR"), BEING_PROCESSED("BEING_PROCESSED"), IN_PROGRESS("IN_PROGRESS"),
    DELIVERED("DELIVERED"), COMPLETED("COMPLETED"), RETURNED("RETURNED"), CANCELLED("CANCELLED"), FAILED("FAILED"),
    POSTPONED("POSTPONED"), PARTIALLY_DELIVERED("PARTIALLY_DELIVERED"), SWAPPED("SWAPPED"), BROUGHT("BROUGHT")
}

enum class AdminPackageStatus {
    PENDING, IN_CAR, DELIVERED, COMPLETED, CANCELLED, POSTPONED, UNCOMPLETED, RETURNED_IN_CAR, BROUGHT, SWAPPED,
    PARTIALLY_DELIVERED
}

enum class UserRoles { ADMIN, ACCOUNTANT, ACCOUNTING_MANAGER }
