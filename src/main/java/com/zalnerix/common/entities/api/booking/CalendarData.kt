/*
 * Bundles a list of calendar days with one Permission value.
 */
package com.zalnerix.common.entities.api.booking

data class CalendarData(
    val calendar: List<Calendar>,
    val permission: Permission
)
