/*
 * Models one shipment that Gson decodes from replies such as the tracking call and that screens
 * assemble from form input, and passes it between screens as its JSON text through JsonParcelable.
 * The primary constructor gives every property a null default, so Gson can create it empty and set
 * only what a body holds. The create-form constructor maps its arguments by name and leaves the
 * rest null, deliveryRoute included. The edit-form constructor delegates to it with
 * activateOrderToOrder fixed at null, then sets the addresses and isReceiverPayCost. So an
 * edit-form package never carries activateOrderToOrder, and a create-form one never carries either
 * address.
 */
package com.jaltato.customer.data.model

/**
 * A shipment. The add-shipment screen builds it positionally in two orders: the create form
 * (amounts to collect and to pay, then the order-to-order flag) and the edit form (origin and
 * destination addresses first, then the amounts and the receiver-pays-cost flag).
 */
data class Package(
    var id: Long? = null,
    var barcode: String? = null,
    var status: String? = null,
    var senderName: String? = null,
    var senderPhone: String? = null,
    var senderMiddleName: String? = null,
    var senderFirstName: String? = null,
    var senderLastName: String? = null,
    var businessSenderName: String? = null,
    var receiverName: String? = null,
    var receiverPhone: String? = null,
    var receiverPhone2: String? = null,
    var receiverMiddleName: String? = null,
    var receiverFirstName: String? = null,
    var receiverLastName: String? = null,
    var businessReceiverName: String? = null,
    var shipmentType: String? = null,
    var serviceType: String? = null,
    var serviceTypeId: Long? = null,
    var paymentType: String? = null,
    var parcelTypeID: Long? = null,
    var vehicleTypeId: Long? = null,
    var cod: Double? = null,
    var cost: Double? = null,
    var invoiceNumber: String? = null,
    var quantity: Int? = null,
    var notes: String? = null,
    var isFragile: Boolean? = null,
    var isHazardousMaterial: Boolean? = null,
    var isNeedPackaging: Boolean? = null,
    var originAddress: Address? = null,
    var destinationAddress: Address? = null,
    var destinationAddressID: Long? = null,
    var toCollectFromReceiver: Double? = null,
    var toPayToReceiver: Double? = null,
    var description: String? = null,
    var customerNotes: String? = null,
    var phoneType: String? = null,
    var isReceiverPayCost: Boolean? = null,
    var activateOrderToOrder: Boolean? = null,
    var attachments: List<String?>? = null,
    var weight: Double? = null,
    var attachmentsCount: Int? = null,
    var packageItemsToDeliverList: List<Item>? = null,
    var isInsured: Boolean? = null,
    var insuranceFee: Double? = null,
    var additionalCodFee: Double? = null,
    var driverPhone: String? = null,
    var createdDate: String? = null,
    var firstPickupDate: String? = null,
    var postponedDeliveryDate: String? = null,
    var deliveryRoute: List<TrackNode>? = null
) : JsonParcelable() {

    /** The create form's order. */
    constructor(
        senderName: String?, senderPhone: String?, senderMiddleName: String?, businessSenderName: String?,
        receiverName: String?, receiverPhone: String?, receiverPhone2: String?, receiverMiddleName: String?,
        businessReceiverName: String?, shipmentType: String?, serviceType: String?, serviceTypeId: Long?,
        paymentType: String?, parcelTypeID: Long?, vehicleTypeId: Long?, cod: Double?, invoiceNumber: String?,
        quantity: Int?, notes: String?, isFragile: Boolean?, isHazardousMaterial: Boolean?, isNeedPackaging: Boolean?,
        toCollectFromReceiver: Double?, toPayToReceiver: Double?, description: String?, customerNotes: String?,
        phoneType: String?, activateOrderToOrder: Boolean?, attachments: List<String?>?, weight: Double?,
        attachmentsCount: Int?, packageItemsToDeliverList: List<Item>?, isInsured: Boolean?, id: Long?
    ) : this(
        id = id, senderName = senderName, senderPhone = senderPhone, senderMiddleName = senderMiddleName,
        businessSenderName = businessSenderName, receiverName = receiverName, receiverPhone = receiverPhone,
        receiverPhone2 = receiverPhone2, receiverMiddleName = receiverMiddleName,
        businessReceiverName = businessReceiverName, shipmentType = shipmentType, serviceType = serviceType,
        serviceTypeId = serviceTypeId, paymentType = paymentType, parcelTypeID = parcelTypeID,
        vehicleTypeId = vehicleTypeId, cod = cod, invoiceNumber = invoiceNumber, quantity = quantity, notes = notes,
        isFragile = isFragile, isHazardousMaterial = isHazardousMaterial, isNeedPackaging = isNeedPackaging,
        toCollectFromReceiver = toCollectFromReceiver, toPayToReceiver = toPayToReceiver, description = description,
        customerNotes = customerNotes, phoneType = phoneType, activateOrderToOrder = activateOrderToOrder,
        attachments = attachments, weight = weight, attachmentsCount = attachmentsCount,
        packageItemsToDeliverList = packageItemsToDeliverList, isInsured = isInsured, deliveryRoute = null
    )

    /** The edit form's order. */
    constructor(
        senderName: String?, senderPhone: String?, senderMiddleName: String?, businessSenderName: String?,
        receiverName: String?, receiverPhone: String?, receiverPhone2: String?, receiverMiddleName: String?,
        businessReceiverName: String?, shipmentType: String?, serviceType: String?, serviceTypeId: Long?,
        paymentType: String?, parcelTypeID: Long?, vehicleTypeId: Long?, cod: Double?, invoiceNumber: String?,
        quantity: Int?, notes: String?, isFragile: Boolean?, isHazardousMaterial: Boolean?, isNeedPackaging: Boolean?,
        originAddress: Address?, destinationAddress: Address?, toCollectFromReceiver: Double?, toPayToReceiver: Double?,
        description: String?, customerNotes: String?, phoneType: String?, isReceiverPayCost: Boolean?,
        attachments: List<String?>?, weight: Double?, attachmentsCount: Int?, packageItemsToDeliverList: List<Item>?,
        isInsured: Boolean?, id: Long?
    ) : this(
        senderName, senderPhone, senderMiddleName, businessSenderName, receiverName, receiverPhone, receiverPhone2,
        receiverMiddleName, businessReceiverName, shipmentType, serviceType, serviceTypeId, paymentType, parcelTypeID,
        vehicleTypeId, cod, invoiceNumber, quantity, notes, isFragile, isHazardousMaterial, isNeedPackaging,
        toCollectFromReceiver, toPayToReceiver, description, customerNotes, phoneType, null, attachments, weight,
        attachmentsCount, packageItemsToDeliverList, isInsured, id
    ) {
        // These three are set after delegation because the create-form constructor has no
        // parameters for them; a null argument keeps the field null, which Gson then leaves out
        // when the package is written as JSON.
        this.originAddress = originAddress
        this.destinationAddress = destinationAddress
        this.isReceiverPayCost = isReceiverPayCost
    }

    // writeToParcel writes the package as Gson JSON, and Creator parses that text back into a new
    // Package, so a round trip through a Bundle keeps exactly what Gson writes and reads.
    // Item.viewId is marked @Transient, which Gson skips, so each item in
    // packageItemsToDeliverList comes back with viewId 0.
    companion object {
        @JvmField
        val CREATOR = Creator(Package::class.java) { arrayOfNulls(it) }
    }
}
