/*
 * Holds a diet's macro percentages, calorie totals and intakes and sends it through an Android
 * Parcel, where CREATOR rebuilds it via the Parcel constructor.
 */
package com.zalnerix.common.entities.api.diet

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Diet(
	val fatPercentage: Double,
	val hydratesPercentage: Double,
	val id: Int,
	val intakes: ArrayList<Intake>,
	val kcalsCompleted: Double,
	val kcalsObjetive: Double,
	val proteinPercentage: Double
):Parcelable{
	/**
	 * Reads values in exactly the order writeToParcel wrote them, since a Parcel stores no field
	 * names; change both together.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readInt(),
		// intakes are stored as a count followed by each intake, without null markers
		parcel.readInt().let { size ->
			ArrayList<Intake>(size).apply {
				repeat(size) { add(Intake.CREATOR.createFromParcel(parcel)) }
			}
		},
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(fatPercentage)
		parcel.writeDouble(hydratesPercentage)
		parcel.writeInt(id)
		// The count lets the reader size the list; each intake is written by Intake's own
		// writeToParcel and read back by Intake.CREATOR.
		parcel.writeInt(intakes.size)
		for (intake in intakes) {
			intake.writeToParcel(parcel, flags)
		}
		parcel.writeDouble(kcalsCompleted)
		parcel.writeDouble(kcalsObjetive)
		parcel.writeDouble(proteinPercentage)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Diet> {
		override fun createFromParcel(parcel: Parcel): Diet {
			return Diet(parcel)
		}

		override fun newArray(size: Int): Array<Diet?> {
			return arrayOfNulls(size)
		}
	}
}
