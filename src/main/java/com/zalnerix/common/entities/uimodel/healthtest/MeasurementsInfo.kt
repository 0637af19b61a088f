/*
 * Ties a muscle group and a unit string to a list of dated MeasurementValue readings. It is
 * parcelled as the enum name, then the unit, then a count, then each reading in turn, so
 * createFromParcel must read back in exactly that order.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class MeasurementsInfo(
    var type: MuscleGroup,
    var unit: String,
    var values: ArrayList<MeasurementValue>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MeasurementsInfo> {
        override fun createFromParcel(parcel: Parcel): MeasurementsInfo {
            return MeasurementsInfo(
                MuscleGroup.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                arrayListOf<MeasurementValue>().apply {
                    // The count written before the readings says how many MeasurementValue records
                    // follow; for example, 3 reads three float and string pairs.
                    val size = parcel.readInt()
                    repeat(size) {
                        this.add(MeasurementValue.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MeasurementsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(unit)
        dest.writeInt(values.size)
        values.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
