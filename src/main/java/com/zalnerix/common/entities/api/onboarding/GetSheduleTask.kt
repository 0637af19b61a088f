/*
 * Bundles a date-time string, staff, task and rooms; role and credits default to null.
 */
package com.zalnerix.common.entities.api.onboarding

data class GetSheduleTask(
    val dateTime: String,
    val idStaffAssignTask: Int,
    val rooms: List<Room>,
    val staff: Staff,
    val task: Task,
    val role: Role? = null,
    val amountCredits: Int? = null
)
