/*
 * Holds an island's order, name and drawable id, flattened to a Parcel so it can travel inside an
 * Intent.
 */
package com.belnodex.connectword.ui.levels

import android.os.Parcel
import android.os.Parcelable

data class Island(var order: Int, var name: String, var resId: Int):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(name)
        parcel.writeInt(resId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Island> {
        override fun createFromParcel(parcel: Parcel): Island {
            // Reads fields in the order writeToParcel wrote them; a null name throws at !!.
            return Island(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Island?> {
            return arrayOfNulls(size)
        }
    }
}
