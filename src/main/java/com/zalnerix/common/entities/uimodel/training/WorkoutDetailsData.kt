/*
 * Bundles an exercise with its title, executions, historical series and three display flags, and
 * flattens them into a Parcel. createFromParcel must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

import java.util.ArrayList

data class WorkoutDetailsData(
    val exercise: Exercise,
    val title: String,
    val executions: ArrayList<Execution> = arrayListOf(),
    val series: ArrayList<HistoricalSession> = arrayListOf(),
    val isEditable: Boolean = true,
    val hideValidate: Boolean = false,
    val hideEditCompontents: Boolean = false,
) : Parcelable {

    /**
     * Each list is written as its size followed by its elements, so the reader knows how many
     * items to rebuild; an empty list writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        exercise.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeInt(executions.size)
        executions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(series.size)
        series.forEach { it.writeToParcel(parcel, flags) }
        // Booleans are stored as ints 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (hideValidate) 1 else 0)
        parcel.writeInt(if (hideEditCompontents) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkoutDetailsData> {
        override fun createFromParcel(parcel: Parcel) = WorkoutDetailsData(
            Exercise.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            arrayListOf<Execution>().apply {
                // repeat runs once per element, using the count written just before the elements;
                // a count of 0 leaves the list empty.
                repeat(parcel.readInt()) { add(Execution.CREATOR.createFromParcel(parcel)) }
            },
            arrayListOf<HistoricalSession>().apply {
                repeat(parcel.readInt()) { add(HistoricalSession.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<WorkoutDetailsData?>(size)
    }
}
