/*
 * Holds one perimeter reading with its date string, and writes itself to a Parcel as a float
 * followed by a string.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class MeasurementValue(
    var perimeterValue: Float,
    var date: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MeasurementValue> {
        override fun createFromParcel(parcel: Parcel): MeasurementValue {
            // Fields are read back in the order writeToParcel wrote them, float first; a null date
            // string throws here.
            return MeasurementValue(
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MeasurementValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(perimeterValue)
        dest.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }
}
