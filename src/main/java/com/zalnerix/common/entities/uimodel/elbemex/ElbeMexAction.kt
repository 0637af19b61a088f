/*
 * Carries a schedule id and a date between Android components by writing both to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcel
import android.os.Parcelable

data class ElbeMexAction(
    val idSchedule: Int,
    val date: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idSchedule)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<ElbeMexAction> {
        override fun createFromParcel(parcel: Parcel): ElbeMexAction =
            ElbeMexAction(parcel)

        override fun newArray(size: Int): Array<ElbeMexAction?> = arrayOfNulls(size)
    }

    /**
     * Reads the int and then the string, in the same order writeToParcel writes them; any other
     * order would mix up the values.
     */
    private constructor(parcel: Parcel) : this(
        idSchedule = parcel.readInt(),
        date = parcel.readString()!!
    )
}
