/*
 * Identifies one exercise slot by header, week and day; exercise, activity and sport ids default
 * to 0.
 */
package com.zalnerix.common.entities.api.training.addreplace

data class ExerciseToBeReplace(
    val id: Long,
    val idExercise: Int = 0,
    val idActivity: Int = 0,
    val idSport: Int = 0,
    val numberDay: Int,
    val numberWeek: Int,
    val idHeader: Int,
)
