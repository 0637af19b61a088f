/*
 * Describes one intake with its nutrient amounts, calories, texts and a validation flag, and
 * converts it to and from an Android Parcel. isValidated and kcals are var, so they can change
 * after creation.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

data class Intake(
    val fats: Double,
    val hydratos: Double,
    val idIntake: Int,
    var isValidated: Boolean,
    var kcals: Int,
    val making: String,
    val name: String,
    val proteins: Double,
    val observation: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intake> = object : Parcelable.Creator<Intake> {
            // Mirrors the write order of writeToParcel field for field. making and name are forced
            // non-null with !!, while observation may come back null.
            override fun createFromParcel(parcel: Parcel) = Intake(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Intake>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(fats)
        dest.writeDouble(hydratos)
        dest.writeInt(idIntake)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isValidated) 1 else 0)
        dest.writeInt(kcals)
        dest.writeString(making)
        dest.writeString(name)
        dest.writeDouble(proteins)
        dest.writeString(observation)
    }

}
