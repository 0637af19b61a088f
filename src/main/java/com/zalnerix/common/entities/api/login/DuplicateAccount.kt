/*
 * Carries one account's identity, token, center and language in an Android Parcel, which the
 * nested Creator rebuilds and which CREATOR exposes to the framework.
 */
package com.zalnerix.common.entities.api.login

import android.os.Parcel
import android.os.Parcelable

data class DuplicateAccount(
    val idUser: Int,
    val name: String,
    val photo: String? = null,
    val token: String,
    val centerId: Int,
    val centerName: String,
    val codeLanguage: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so any
     * change to the order must be made in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idUser)
        out.writeString(name)
        out.writeString(photo)
        out.writeString(token)
        out.writeInt(centerId)
        out.writeString(centerName)
        out.writeString(codeLanguage)
    }


    class Creator : Parcelable.Creator<DuplicateAccount> {
        override fun createFromParcel(parcel: Parcel): DuplicateAccount {
            // Every string except photo is asserted non-null, so a null there throws.
            return DuplicateAccount(
                idUser = parcel.readInt(),
                name = parcel.readString()!!,
                photo = parcel.readString(),
                token = parcel.readString()!!,
                centerId = parcel.readInt(),
                centerName = parcel.readString()!!,
                codeLanguage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DuplicateAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuplicateAccount> = Creator()
    }
}
