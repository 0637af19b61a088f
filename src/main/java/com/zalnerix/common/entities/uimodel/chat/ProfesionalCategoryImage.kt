/*
 * Pairs a name with a URL and makes it Parcelable so it can be passed between Android components.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcel
import android.os.Parcelable

data class ProfesionalCategoryImage(val name: String, val url: String) : Parcelable {
    /**
     * Reads name then url, matching writeToParcel's order, and throws if either string was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProfesionalCategoryImage> {
        override fun createFromParcel(parcel: Parcel): ProfesionalCategoryImage {
            return ProfesionalCategoryImage(parcel)
        }

        override fun newArray(size: Int): Array<ProfesionalCategoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
