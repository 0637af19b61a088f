/*
 * Carries a named group of strength test entries with its table data across Android Parcel
 * boundaries, nesting TableData and each StrenghtTestValue through their own CREATOR and
 * writeToParcel, so the read order must mirror the write order exactly.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable

data class StrenghtTestGroupValue(
    var name: String,
    var info: TableData,
    var values: ArrayList<StrenghtTestValue>
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel emits them: name, table, count, then that many
     * entries. A count of zero yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TableData.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<StrenghtTestValue>(size).apply {
                repeat(size) { add(StrenghtTestValue.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        info.writeToParcel(parcel, flags)
        // Size first, then each element written inline
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrenghtTestGroupValue> {
        override fun createFromParcel(parcel: Parcel): StrenghtTestGroupValue {
            return StrenghtTestGroupValue(parcel)
        }

        override fun newArray(size: Int): Array<StrenghtTestGroupValue?> {
            return arrayOfNulls(size)
        }
    }
}
