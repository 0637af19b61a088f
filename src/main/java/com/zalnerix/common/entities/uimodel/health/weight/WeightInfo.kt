/*
 * Carries one weight entry (id, date, hour and a nested WeightData) across Android Parcels.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.os.Parcel
import android.os.Parcelable

data class WeightInfo(
    var id: Int,
    var date: String,
    var hour: String,
    var data: WeightData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeString(hour)
        // The nested data is written right after hour, so createFromParcel must call
        // WeightData.CREATOR at the same point. Reordering either side misreads the parcel.
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightInfo> = object : Parcelable.Creator<WeightInfo> {
            override fun createFromParcel(parcel: Parcel): WeightInfo {
                return WeightInfo(
                    id = parcel.readInt(),
                    date = parcel.readString()!!,
                    hour = parcel.readString()!!,
                    data = WeightData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<WeightInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
