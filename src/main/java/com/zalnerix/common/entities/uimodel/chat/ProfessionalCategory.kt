/*
 * Holds a category of professionals with its color, image, name, type and staff list, and writes
 * it to and reads it back from an Android Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order. The staff list goes inline through ProfessionalForNewChat's own
 * parcel code, so the two classes' formats must change together.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcel
import android.os.Parcelable

data class ProfessionalCategory(
    val color: String,
    val id: Int,
    val urlImage: String?,
    val name: String,
    val staff: List<ProfessionalForNewChat> = mutableListOf(),
    val type: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeInt(id)
        parcel.writeString(urlImage)
        parcel.writeString(name)
        // Staff is written as its size followed by each entry
        parcel.writeInt(staff.size)
        for (professional in staff) {
            professional.writeToParcel(parcel, flags)
        }
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfessionalCategory> {
        override fun createFromParcel(parcel: Parcel): ProfessionalCategory {
            // Reads fields in the order writeToParcel wrote them; a null color or name fails at
            // the !! assertion.
            return ProfessionalCategory(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<ProfessionalForNewChat>(size).apply {
                        // A stored size of 0 gives an empty list; a size of 2 reads two staff
                        // records before the trailing type.
                        repeat(size) {
                            add(ProfessionalForNewChat.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfessionalCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionalCategory> = Creator()
    }
}
