/*
 * Holds one dated strength test reading of weight and repetitions, and flattens it to a Parcel as
 * a string, a float and an int.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class StrenghtTestValue(
    var date: String,
    var weight: Float,
    var repetitions: Int
) : Parcelable {
    /**
     * Reads back in write order; reordering either side misaligns every later field, and the !!
     * throws if the string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeFloat(weight)
        parcel.writeInt(repetitions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrenghtTestValue> {
        override fun createFromParcel(parcel: Parcel): StrenghtTestValue {
            return StrenghtTestValue(parcel)
        }

        override fun newArray(size: Int): Array<StrenghtTestValue?> {
            return arrayOfNulls(size)
        }
    }
}
