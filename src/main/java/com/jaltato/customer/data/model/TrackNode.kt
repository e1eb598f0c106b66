package com.jaltato.customer.data.model

/** One step of a package's history, as the tracking call lists it. */
data class TrackNode(
    var name: String? = null,
    var createdDate: String? = null,
    var notes: String? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(TrackNode::class.java) { arrayOfNulls(it) }
    }
}
