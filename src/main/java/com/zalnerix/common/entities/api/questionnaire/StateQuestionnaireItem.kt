/*
 * Carries one questionnaire's state and implements Parcelable by hand: writeToParcel writes the
 * eight fields in declaration order, and the Parcel constructor, called from CREATOR, reads them
 * back in that same order.
 */
package com.zalnerix.common.entities.api.questionnaire

import android.os.Parcel
import android.os.Parcelable

data class StateQuestionnaireItem(
    val completedOn: String? = null,
    val createdOn: String,
    val description: String? = null,
    val idMember: Int,
    val idQuestionnaire: Int,
    val maxScore: Double,
    val name: String,
    val score: Double
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order; createdOn and name use !!, so a null read there
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings are written as they are, and readString later returns them as null.
        parcel.writeString(completedOn)
        parcel.writeString(createdOn)
        parcel.writeString(description)
        parcel.writeInt(idMember)
        parcel.writeInt(idQuestionnaire)
        parcel.writeDouble(maxScore)
        parcel.writeString(name)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<StateQuestionnaireItem> {
        override fun createFromParcel(parcel: Parcel): StateQuestionnaireItem {
            return StateQuestionnaireItem(parcel)
        }

        override fun newArray(size: Int): Array<StateQuestionnaireItem?> {
            return arrayOfNulls(size)
        }
    }

}
