/*
 * Carries one exercise record with its images and optional video links, and makes it Parcelable by
 * hand. writeToParcel writes every field in declaration order, and the private Parcel constructor
 * reads them back in exactly that order, so the two must change together. The CREATOR field gives
 * Android the Creator that calls that constructor.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcel
import android.os.Parcelable

data class ExercisesObjectiveFilterItem(
    val gender: String,
    val groupMuscle: String,
    val groupMuscleSet: String? = null,
    val id: Int,
    val idGender: Int,
    val idGroupMuscle: Int,
    val idPriority: Int,
    val idScaleBorg: Int,
    val idTypeMachine: Int,
    val idTypeObjetive: Int,
    val image: ItemImage,
    val imageSecondary: ItemImage? = null,
    val tagDescription: Int,
    val tagTitle: Int,
    val title: String,
    val typeMachine: String? = "",
    val urlVideo: String? = null,
    val urlVideoCustom: String? = null,
    val description: String? = null,
) : Parcelable {
    class Creator : Parcelable.Creator<ExercisesObjectiveFilterItem> {
        override fun createFromParcel(parcel: Parcel): ExercisesObjectiveFilterItem {
            return ExercisesObjectiveFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<ExercisesObjectiveFilterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExercisesObjectiveFilterItem> = Creator()
    }

    /**
     * Reads fields in the order writeToParcel wrote them. The !! calls throw if gender,
     * groupMuscle or title arrive as null. typeMachine comes back as whatever was written, so a
     * null stays null instead of taking the empty-string default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        ItemImage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            ItemImage.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(gender)
            writeString(groupMuscle)
            writeString(groupMuscleSet)
            writeInt(id)
            writeInt(idGender)
            writeInt(idGroupMuscle)
            writeInt(idPriority)
            writeInt(idScaleBorg)
            writeInt(idTypeMachine)
            writeInt(idTypeObjetive)
            // ItemImage writes name then url. The constructor reads them back at this same
            // position through ItemImage.CREATOR.
            image.writeToParcel(this, flags)
            // Presence flag, followed by the image when there is one
            if (imageSecondary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                imageSecondary.writeToParcel(this, flags)
            }
            writeInt(tagDescription)
            writeInt(tagTitle)
            writeString(title)
            writeString(typeMachine)
            writeString(urlVideo)
            writeString(urlVideoCustom)
            writeString(description)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
