/*
 * Parcelable table made of header strings and a list of TableValues columns. Each column is
 * written and read inline through TableValues' own parcel methods, so both sides must keep the
 * order headers, count, columns.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class TableData(
    var headers: ArrayList<String>,
    var columns: ArrayList<TableValues>
) : Parcelable {
    /**
     * Example: a table with two columns is read as the header list, then the int 2, then two
     * TableValues blocks in turn.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt().let { size ->
            ArrayList<TableValues>(size).apply {
                repeat(size) { add(TableValues.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(headers)
        // Size first, then each column written inline
        parcel.writeInt(columns.size)
        for (column in columns) {
            column.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TableData> {
        override fun createFromParcel(parcel: Parcel): TableData {
            return TableData(parcel)
        }

        override fun newArray(size: Int): Array<TableData?> {
            return arrayOfNulls(size)
        }
    }
}
