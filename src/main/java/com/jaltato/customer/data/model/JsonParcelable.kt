package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcels a model as its JSON text, the same form the server sends, so a model passed in a Bundle
 * comes back whole.
 */
abstract class JsonParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator<T>(private val type: Class<T>, private val newArray: (Int) -> Array<T?>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)
        override fun newArray(size: Int): Array<T?> = newArray.invoke(size)
    }
}
