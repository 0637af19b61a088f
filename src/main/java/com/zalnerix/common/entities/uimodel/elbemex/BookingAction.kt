/*
 * Holds one booking action for the UI and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Each
 * nullable Int id is written as a presence flag, 1 or 0, and the value follows only when the flag
 * is 1.
 */
package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcel
import android.os.Parcelable

data class BookingAction(
    var idTask: Int? = null,
    var idMemberGroupTask: Int? = null,
    var idStaffAssignTask: Int? = null,
    var name: String,
    var description: String? = null,
    var type: BookingActionType,
    var urlPhoto: String? = null,
    var room: String? = null,
    var duration: Int = 0,
    var color: String? = null,
    var url: String? = null,
    var staff: String? = null,
    var date: String? = null,
    var idType: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null name or type string in
     * the parcel makes the !! throw, and an unknown type name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        idTask = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        idMemberGroupTask = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        idStaffAssignTask = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        name = parcel.readString()!!,
        description = parcel.readString(),
        type = BookingActionType.valueOf(parcel.readString()!!),
        urlPhoto = parcel.readString(),
        room = parcel.readString(),
        duration = parcel.readInt(),
        color = parcel.readString(),
        url = parcel.readString(),
        staff = parcel.readString(),
        date = parcel.readString(),
        idType = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Writes flag 1 and then the id, or only 0 when the id is null, to match the reading
            // constructor.
            idTask?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            idMemberGroupTask?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            idStaffAssignTask?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(name)
            writeString(description)
            // The enum is stored by its name and restored in the constructor with
            // BookingActionType.valueOf.
            writeString(type.name)
            writeString(urlPhoto)
            writeString(room)
            writeInt(duration)
            writeString(color)
            writeString(url)
            writeString(staff)
            writeString(date)
            writeInt(idType)
        }
    }

    /**
     * Android finds the static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingAction> {
        override fun createFromParcel(parcel: Parcel): BookingAction {
            return BookingAction(parcel)
        }

        override fun newArray(size: Int): Array<BookingAction?> {
            return arrayOfNulls(size)
        }
    }
}
