package com.zalnerix.common.entities.api.onboarding

/**
 * The free slots of an onboarding task.
 */
class TaskAvailabilityList : ArrayList<TaskAvailability>()
