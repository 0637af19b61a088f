/*
 * Holds one muscle group's strength test result, including its list of repetitions, and flattens
 * it into a Parcel. The list is written as a count followed by each element's own fields.
 * createFromParcel reads that same sequence back, so the writer and reader must change together.
 */
package com.zalnerix.common.entities.api.healthtest.strengthtest

import android.os.Parcel
import android.os.Parcelable

data class StrengthTestDataItem(
    val idGroupMuscle : Int,
    val muscleGroupName: String,
    val repetitions: Int,
    val strengthRepetitions: ArrayList<StrengthRepetition>,
    val weight: Double,
    val dateTest : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(idGroupMuscle)
        writeString(muscleGroupName)
        writeInt(repetitions)
        // The size prefix tells the reader how many nested repetitions follow; for an empty list
        // only 0 is written.
        writeInt(strengthRepetitions.size)
        strengthRepetitions.forEach {
            it.writeToParcel(out,flags)
        }
        writeDouble(weight)
        writeString(dateTest)
    }

    companion object CREATOR : Parcelable.Creator<StrengthTestDataItem> {
        override fun createFromParcel(parcel: Parcel): StrengthTestDataItem {
            return StrengthTestDataItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ArrayList<StrengthRepetition>().apply {
                    repeat(parcel.readInt()){
                        add(StrengthRepetition.createFromParcel(parcel))
                    }
                },
                parcel.readDouble(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StrengthTestDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
