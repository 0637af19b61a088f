/*
 * Carries the registration form fields across Android Parcels. They are written in a fixed order,
 * and the Parcel constructor must read them back in that same order. Each nullable Int and each
 * nested object is preceded by an int flag, 1 if present and 0 if null. Nested Preference and
 * Terms are written inline through their own writeToParcel and rebuilt through their CREATOR.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class RegisterData (
	var birthday: String? = null,

	val email: String,

	var gender: Int? = null,

	var height: Int? = null,

	var idLanguage: Int? = null,

	val name: String,

	val lastName: String,

	val nif: String,

	val address: String,

	val mobile: String,

	val password: String,

	var preference: Preference? = null,

	var terms: Terms? = null
):Parcelable {
	/**
	 * Mirrors writeToParcel step by step. A flag of 0 yields null and reads no value, while 1 is
	 * followed by the value itself, so changing the order on either side shifts every later field.
	 * Non-null strings use !!, so a null read there throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()!!,
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		if(parcel.readInt()==0) null else parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		if(parcel.readInt()==0) null else Preference.CREATOR.createFromParcel(parcel),
		if(parcel.readInt()==0) null else Terms.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(birthday)
		out.writeString(email)
		if(gender!=null) {out.writeInt(1); out.writeInt(gender!!)} else out.writeInt(0)
		if(height!=null) {out.writeInt(1); out.writeInt(height!!)} else out.writeInt(0)
		if(idLanguage!=null) {out.writeInt(1); out.writeInt(idLanguage!!)} else out.writeInt(0)
		out.writeString(name)
		out.writeString(lastName)
		out.writeString(nif)
		out.writeString(address)
		out.writeString(mobile)
		out.writeString(password)
		// The nested object is written inline right after its flag, matching the constructor,
		// which calls Preference.CREATOR at that exact position.
		if(preference!=null) {out.writeInt(1); preference!!.writeToParcel(out, flags)} else out.writeInt(0)
		if(terms!=null) {out.writeInt(1); terms!!.writeToParcel(out, flags)} else out.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RegisterData> = object : Parcelable.Creator<RegisterData> {
			override fun createFromParcel(parcel: Parcel): RegisterData {
				return RegisterData(parcel)
			}

			override fun newArray(size: Int): Array<RegisterData?> {
				return arrayOfNulls<RegisterData?>(size)
			}
		}
	}
}
