/*
 * Carries a booking action as an Android Parcelable; writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.zalnerix.common.entities.api.booking

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType

data class BookingAction(
    var id: String,
    var name: String,
    var description: String?,
    var bookingActionType: BookingActionType,
    var idTask: Int,
    var idMemberGroupTask: Int,
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BookingAction> {
        override fun createFromParcel(parcel: Parcel): BookingAction {
            // Reads fields in the order writeToParcel wrote them; id, name and the type name must
            // be non-null, or !! throws.
            return BookingAction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                BookingActionType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookingAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            writeString(description)
            // The enum is stored by constant name, and createFromParcel restores it with valueOf,
            // which throws for an unknown name.
            writeString(bookingActionType.name)
            writeInt(idTask)
            writeInt(idMemberGroupTask)
        }
    }

    override fun describeContents(): Int = 0
}
