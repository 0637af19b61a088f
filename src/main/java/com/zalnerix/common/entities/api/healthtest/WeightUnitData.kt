/*
 * Carries one weighing record of numeric values and their text descriptions, and lets it travel
 * through an Android Parcel. writeToParcel flattens the 24 constructor fields in declaration
 * order. The nested Creator rebuilds an instance by reading them back in that same order, so the
 * two lists must always change together. The CREATOR field in the companion object is the entry
 * point the framework uses to unparcel the type.
 */
package com.zalnerix.common.entities.api.healthtest

import android.os.Parcel
import android.os.Parcelable

data class WeightUnitData(
    val adiposity: Double,
    val adiposityDescription: String,
    val ageMetabolica: Int,
    val assessment: String,
    val dailyCalories: Double,
    val dateScale: String,
    val dateScaleUTC: String,
    val id: Int,
    val imc: Double,
    val imcDescription: String,
    val massBone: Double,
    val massBoneDescription: String,
    val massFat: Double,
    val massFatDescription: String,
    val massMuscle: Double,
    val massMuscleDescription: String,
    val physicalValuation: Int,
    val scaleJSON: String,
    val tmbDescription: String,
    val tmd: Double,
    val water: Double,
    val waterDescription: String,
    val weighingType: Int,
    val weight: Double
) : Parcelable {

    /**
     * Each field is written with the typed call that matches its Kotlin type. A Parcel carries no
     * field names, so position alone identifies a value, and adding or reordering a write shifts
     * every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(adiposity)
        parcel.writeString(adiposityDescription)
        parcel.writeInt(ageMetabolica)
        parcel.writeString(assessment)
        parcel.writeDouble(dailyCalories)
        parcel.writeString(dateScale)
        parcel.writeString(dateScaleUTC)
        parcel.writeInt(id)
        parcel.writeDouble(imc)
        parcel.writeString(imcDescription)
        parcel.writeDouble(massBone)
        parcel.writeString(massBoneDescription)
        parcel.writeDouble(massFat)
        parcel.writeString(massFatDescription)
        parcel.writeDouble(massMuscle)
        parcel.writeString(massMuscleDescription)
        parcel.writeInt(physicalValuation)
        parcel.writeString(scaleJSON)
        parcel.writeString(tmbDescription)
        parcel.writeDouble(tmd)
        parcel.writeDouble(water)
        parcel.writeString(waterDescription)
        parcel.writeInt(weighingType)
        parcel.writeDouble(weight)
    }

    /**
     * Returns 0 because the flattened form holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WeightUnitData> {
        /**
         * Each readString result is forced non-null with !!, so a Parcel that yields a null string
         * makes this throw instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): WeightUnitData {
            // Fields are read back in the order writeToParcel writes them
            return WeightUnitData(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        /**
         * Returns a nulls-only array of the requested size; for example, size 3 gives [null, null,
         * null].
         */
        override fun newArray(size: Int): Array<WeightUnitData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightUnitData> = Creator()
    }
}
