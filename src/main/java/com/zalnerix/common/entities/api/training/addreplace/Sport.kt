/*
 * Sport record (id, image, name) that Android can pass between components by flattening it into a
 * Parcel.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcel
import android.os.Parcelable

data class Sport(
    val id: Int,
    val image: ItemImage,
    val name: String,
) : Parcelable {
    /**
     * Reads the id, then the image's inline fields, then the name, in the exact order
     * writeToParcel writes them; a null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ItemImage.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        image.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sport> {
        override fun createFromParcel(parcel: Parcel): Sport {
            return Sport(parcel)
        }

        override fun newArray(size: Int): Array<Sport?> {
            return arrayOfNulls(size)
        }
    }
}
