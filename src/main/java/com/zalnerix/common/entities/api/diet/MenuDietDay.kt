/*
 * Pairs a date with two Diet objects and an optional observation, and flattens them into a Parcel
 * as one sequence that the CREATOR reads back in the same order.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

data class MenuDietDay(
    val date: String,
    val restDiet: Diet,
    val workoutDiet: Diet,
    val observation: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuDietDay> = object : Parcelable.Creator<MenuDietDay> {
            // Both Diet objects are read back to back through Diet.CREATOR, so restDiet must come
            // before workoutDiet, exactly as written.
            override fun createFromParcel(parcel: Parcel) = MenuDietDay(
                parcel.readString()!!,
                Diet.CREATOR.createFromParcel(parcel),
                Diet.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MenuDietDay>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        restDiet.writeToParcel(dest, flags)
        workoutDiet.writeToParcel(dest, flags)
        dest.writeString(observation)
    }

}
