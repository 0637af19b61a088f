package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One session of a workout plan with its exercises split into warm-up, main and calm-down parts;
 * sessionState 0 means still pending.
 */
@Parcelize
data class Session(
    val idWorkoutHeader: Int,
    val numberSession: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val sessionState: Int,
    val dateCompleted: String = "",
    val warmUpPart: ArrayList<Exercise> = ArrayList(),
    val mainPart: ArrayList<Exercise> = ArrayList(),
    val calmDownPart: ArrayList<Exercise> = ArrayList()
) : Parcelable
