/*
 * Holds one execution entry (colour, ids, name) and lets Android pass it between components
 * through a Parcel by writing and reading its four fields.
 */
package com.zalnerix.common.entities.api.training.workout

import android.os.Parcel
import android.os.Parcelable

data class Execution(
    val color: String,
    val id: Int,
    val idLanguage: Int,
    val name: String
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(color)
            writeInt(id)
            writeInt(idLanguage)
            writeString(name)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Execution> {
        /**
         * Reads fields in the exact order writeToParcel wrote them; the non-null assertions throw
         * if a string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): Execution {
            return Execution(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Execution?> {
            return arrayOfNulls(size)
        }
    }

}
