/*
 * Holds only the staff task assignment id, compared by value.
 */
package com.zalnerix.common.entities.api.onboarding

data class CancelSheduleTask(
    val idStaffAssignTask: Int
)
