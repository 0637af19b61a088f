/*
 * Holds the values for adding an exercise to a given week and day.
 */
package com.zalnerix.common.entities.api.training.addreplace

/**
 * Only idHeader, numberDay and numberWeek are required. Otherwise ids are null, idPartWorkout is
 * 3, and distance and timeDuration are 0.
 */
data class AddExercise(
    val idActivity: Int? = null,
    val idExercise: Int? = null,
    val idHeader: Int,
    val idPartWorkout: Int = 3,
    val idSport: Int? = null,
    val numberDay: Int,
    val numberWeek: Int,
    val observation: String? = null,
    val distance: Int = 0,
    val timeDuration: Int = 0
)
