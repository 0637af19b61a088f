/*
 * Holds an image URL and makes it Parcelable by hand, writing and reading its single string.
 */
package com.zalnerix.common.entities.api

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object: Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(source)
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads back the string that writeToParcel wrote; the non-null assertion throws if that string
     * is null.
     */
    private constructor(source: Parcel)
            : this(source.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
