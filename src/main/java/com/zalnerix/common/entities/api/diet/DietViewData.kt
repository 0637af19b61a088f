/*
 * Holds an optional day menu, a position and two flags, and converts them to and from an Android
 * Parcel. The two methods must agree on field order, and the nullable menu is handled by a leading
 * marker int.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

data class DietViewData(
    val menuDiet: MenuDietDay? = null,
    val dietPosition: Int = 0,
    val requestLOPD: Boolean = false,
    val generateDiet: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DietViewData> = object : Parcelable.Creator<DietViewData> {
            // Reads in exactly the order writeToParcel writes. A zero marker yields a null menu
            // and any other value reads a nested MenuDietDay. Booleans come back true for any
            // nonzero int.
            override fun createFromParcel(parcel: Parcel) = DietViewData(
                parcel.readInt().let { if (it == 0) null else MenuDietDay.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<DietViewData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a menu follows
        if (menuDiet == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The menu is written inline with no class tag, so the reader must call
            // MenuDietDay.CREATOR directly at this same position.
            menuDiet.writeToParcel(dest, flags)
        }
        dest.writeInt(dietPosition)
        dest.writeInt(if (requestLOPD) 1 else 0)
        dest.writeInt(if (generateDiet) 1 else 0)
    }

}
