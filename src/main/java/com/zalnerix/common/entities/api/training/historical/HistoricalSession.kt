/*
 * Carries one series of an earlier session across Parcel boundaries. writeToParcel flattens all
 * fourteen properties in declaration order, and CREATOR rebuilds an instance by reading them back
 * in that same order. The Parcel format is positional, so the writer and the reader must always
 * change together.
 */
package com.zalnerix.common.entities.api.training.historical

import android.os.Parcel
import android.os.Parcelable

/**
 * One series done in an earlier session of an exercise, with the same values a series is edited
 * with. Parcelable by hand so WorkoutDetailsData can write it inline.
 */
data class HistoricalSession(
    val dateCompleted: String,
    val distance: Int,
    val duration: Int,
    val id: Int,
    val idDetail: Long,
    val load: Double,
    val weight: Double,
    val numberRepetition: String,
    val numberSeries: Int,
    val pulse: Int,
    val rest: Int,
    val rhythm: String,
    val idWorkoutHeader: Int = 0,
    val observation: String? = null
) : Parcelable {

    /**
     * The write order is the format. Adding, removing or reordering a write here without the
     * matching change in createFromParcel shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateCompleted)
        parcel.writeInt(distance)
        parcel.writeInt(duration)
        parcel.writeInt(id)
        parcel.writeLong(idDetail)
        parcel.writeDouble(load)
        parcel.writeDouble(weight)
        parcel.writeString(numberRepetition)
        parcel.writeInt(numberSeries)
        parcel.writeInt(pulse)
        parcel.writeInt(rest)
        parcel.writeString(rhythm)
        parcel.writeInt(idWorkoutHeader)
        // observation is the only nullable property and goes through as null. On read, the other
        // three strings fall back to an empty string instead.
        parcel.writeString(observation)
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HistoricalSession> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): HistoricalSession = HistoricalSession(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString()
        )

        /**
         * Typed arrays are unparcelled into this array, filled with nulls at the requested size.
         */
        override fun newArray(size: Int): Array<HistoricalSession?> = arrayOfNulls(size)
    }
}
