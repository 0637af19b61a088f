/*
 * Wraps one column's string values so that TableData can parcel it as a nested element.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class TableValues(
    var values: ArrayList<String>
) : Parcelable {
    /**
     * Expects the layout that writeStringList produces; the !! fails with an exception if the slot
     * holds a null list.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TableValues> {
        override fun createFromParcel(parcel: Parcel): TableValues {
            return TableValues(parcel)
        }

        override fun newArray(size: Int): Array<TableValues?> {
            return arrayOfNulls(size)
        }
    }
}
