/*
 * Value holder that identifies one exercise detail by header, part, week and day.
 */
package com.zalnerix.common.entities.api.training

import com.google.gson.annotations.SerializedName

data class DeleteExercise(
    @SerializedName("id")
    val idExerciseDetail: Long,
    @SerializedName("idHeader")
    val idWorkoutHeader: Int,
    val idPartWorkout: Int,
    val numberWeek: Int,
    val numberDay: Int
)
