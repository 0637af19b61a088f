package com.zalnerix.common.entities.api.training.calendar

import com.zalnerix.common.entities.api.training.workout.WorkoutSession

/**
 * The member's workouts in a date range and the days of that range that have something logged.
 */
data class WorkoutsCalendar(
    val datesWithInformation: List<String> = emptyList(),
    val workouts: List<WorkoutSession> = emptyList()
)
