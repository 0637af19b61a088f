/*
 * Describes one scheduled session: its activity, room, timing, capacity, booking state and access
 * rules, with optional staff and difficulty.
 */
package com.zalnerix.common.entities.api.booking

/**
 * bookingInfo, bookingState, bookingStateText, places and favorite are var, so they can change
 * after construction; since they count in data-class equality, changing them also changes equals
 * and hashCode.
 */
data class Schedule(
    val accessInfo: Any,
    val activity: Activity,
    val assistants: Int,
    var bookingInfo: BookingInfo,
    var bookingState: Int,
    var bookingStateText: String,
    val capacityAssistant: Int,
    val currentState: Int,
    val duration: Int,
    val id: Int,
    val publicToken: String,
    val room: Room,
    val scaleDifficulty: ScaleDifficulty?,
    val scheduleAccess: ScheduleAccess,
    val staff: Staff?,
    val timeEnd: String,
    val timeStart: String,
    var places: ArrayList<PlaceReservationInfo>?,
    var favorite: Boolean = false
)
