/*
 * Parcelable holder for a single acceptance flag, written as the int 1 or 0 and read back with any
 * nonzero int meaning true.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class Terms (
	val isAcceptedLOPD: Boolean
):Parcelable {
	/**
	 * Must read exactly one int because RegisterData writes this object inline, directly after its
	 * own presence flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0
	)

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (isAcceptedLOPD) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Terms> = object : Parcelable.Creator<Terms> {
			override fun createFromParcel(parcel: Parcel): Terms {
				return Terms(parcel)
			}

			override fun newArray(size: Int): Array<Terms?> {
				return arrayOfNulls<Terms?>(size)
			}
		}
	}
}
