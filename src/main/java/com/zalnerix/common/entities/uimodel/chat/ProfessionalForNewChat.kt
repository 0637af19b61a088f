/*
 * Describes one professional offered when starting a new chat, and writes it to and reads it back
 * from an Android Parcel.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcel
import android.os.Parcelable

data class ProfessionalForNewChat(
    val name: String,
    val category: String,
    val urlPhoto: String? = null,
    val idUser: Int,
    val idCenter: Int,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeString(urlPhoto)
        parcel.writeInt(idUser)
        parcel.writeInt(idCenter)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfessionalForNewChat> {
        /**
         * Reads name, category, photo URL, user id and center id in writeToParcel's order;
         * urlPhoto may come back null, while a null name or category fails at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): ProfessionalForNewChat {
            return ProfessionalForNewChat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfessionalForNewChat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * ProfessionalCategory reads its nested staff entries through this CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionalForNewChat> = Creator()
    }
}
