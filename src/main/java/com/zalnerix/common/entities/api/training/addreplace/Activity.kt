/*
 * Holds one activity record and lets Android carry it between components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so the two lists must be changed together. Booleans travel as ints.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcel
import android.os.Parcelable

data class Activity(
    val colorScheduler: String,
    val description: String? = null,
    val durationSeconds: Int,
    val id: Int,
    val idCenter: Int,
    val idGroupActivity: Int,
    val idScaleDificulty: Int,
    val isDeleted: Boolean,
    val isReservable: Boolean,
    val name: String,
    val photo: String,
    val publicToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorScheduler)
        // description is the only nullable string here, so a null is written as is and readString
        // gives null back.
        parcel.writeString(description)
        parcel.writeInt(durationSeconds)
        parcel.writeInt(id)
        parcel.writeInt(idCenter)
        parcel.writeInt(idGroupActivity)
        parcel.writeInt(idScaleDificulty)
        // true becomes 1 and false becomes 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isReservable) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(publicToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Activity> {
        override fun createFromParcel(parcel: Parcel): Activity {
            // Each !! throws NullPointerException if the parcel held null where a non-null field
            // is expected.
            return Activity(
                colorScheduler = parcel.readString()!!,
                description = parcel.readString(),
                durationSeconds = parcel.readInt(),
                id = parcel.readInt(),
                idCenter = parcel.readInt(),
                idGroupActivity = parcel.readInt(),
                idScaleDificulty = parcel.readInt(),
                isDeleted = parcel.readInt() != 0,
                isReservable = parcel.readInt() != 0,
                name = parcel.readString()!!,
                photo = parcel.readString()!!,
                publicToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = Creator()
    }
}
