/*
 * Wraps a single boolean flag so it can travel inside an Android Parcel, stored as the int 1 for
 * true and 0 for false.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class Preference (
	val wantPreference: Boolean
):Parcelable {
	/**
	 * Reads back the one int that writeToParcel wrote, and any nonzero value counts as true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0
	)

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (wantPreference) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Preference> = object : Parcelable.Creator<Preference> {
			override fun createFromParcel(parcel: Parcel): Preference {
				return Preference(parcel)
			}

			override fun newArray(size: Int): Array<Preference?> {
				return arrayOfNulls<Preference?>(size)
			}
		}
	}
}
