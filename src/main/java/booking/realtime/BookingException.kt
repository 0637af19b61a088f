/*
 * Carries a booking error code, message and two optional action strings between Android components
 * by writing them to a Parcel and reading them back. The constructor and writeToParcel must handle
 * fields in the same order.
 */
package booking.realtime

import android.os.Parcel
import android.os.Parcelable

data class BookingException(
    val code: Int,
    val msg: String?,
    val actionFee: String?,
    val actionCredits: String?
) : Parcelable {
    /**
     * Reads the int and then three strings in exactly writeToParcel's order, so reordering either
     * side would shift values into the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(code)
        writeString(msg)
        writeString(actionFee)
        writeString(actionCredits)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingException> = object : Parcelable.Creator<BookingException> {
            override fun createFromParcel(source: Parcel): BookingException =
                BookingException(source)

            override fun newArray(size: Int): Array<BookingException?> = arrayOfNulls(size)
        }
    }
}
