/*
 * Pairs a Staff member with the date's time strings, duration and rooms.
 */
package com.zalnerix.common.entities.api.onboarding

data class TaskAvailability(
    val availableTimes : List<String>,
    val date : String,
    val duration : Int,
    val rooms : List<Room>,
    val staff : Staff
)
