package com.zalnerix.common.entities.api.training.calendar

/**
 * Reply to registering or updating an activity or sport in the calendar; the app only checks
 * that it came back.
 */
class RegisterActivityOrSportResponse
