/*
 * Weight measurement with eleven body-composition floats and a date, made Parcelable by hand so it
 * can pass between Android components. writeToParcel writes the fields in constructor order and
 * CREATOR reads them back by position, so the two sequences must stay aligned.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.os.Parcel
import android.os.Parcelable

data class WeightData(
    var weight: Float,
    var bodyFat: Float = 0f,
    var muscleMass: Float = 0f,
    var imc: Float = 0f,
    var visceralFat: Float = 0f,
    var basalMetabolism: Float = 0f,
    var boneMass: Float = 0f,
    var percentageWater: Float = 0f,
    var proteins: Float = 0f,
    var calories: Float = 0f,
    var adiposity: Float = 0f,
    var date: String
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android's Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<WeightData> {

        override fun createFromParcel(parcel: Parcel): WeightData {
            // Each readFloat fills the next constructor parameter, weight through adiposity, and
            // the final string becomes date; adding or reordering a field needs the same change in
            // writeToParcel.
            return WeightData(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WeightData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(weight)
        parcel.writeFloat(bodyFat)
        parcel.writeFloat(muscleMass)
        parcel.writeFloat(imc)
        parcel.writeFloat(visceralFat)
        parcel.writeFloat(basalMetabolism)
        parcel.writeFloat(boneMass)
        parcel.writeFloat(percentageWater)
        parcel.writeFloat(proteins)
        parcel.writeFloat(calories)
        parcel.writeFloat(adiposity)
        parcel.writeString(date)
    }

}
