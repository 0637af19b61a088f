/*
 * Holds an image's optional name and required url, parcelled as two strings in that order.
 * ExercisesObjectiveFilterItem embeds it by calling writeToParcel and CREATOR directly.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcel
import android.os.Parcelable

data class ItemImage(
    val name: String? = null,
    val url: String
) : Parcelable {

    class Creator : Parcelable.Creator<ItemImage> {
        override fun createFromParcel(parcel: Parcel): ItemImage {
            return ItemImage(parcel)
        }

        override fun newArray(size: Int): Array<ItemImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemImage> = Creator()
    }

    /**
     * Reads name then url, matching writeToParcel. A null url in the parcel makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
