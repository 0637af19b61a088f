/*
 * Holds a titled entry with a date split into year, month and day, plus start and end times as
 * hour and minute.
 */
package com.zalnerix.common.entities.uimodel.elbemex

data class SendCalendarData(
    var title: String,
    var year: Int,
    var month: Int,
    var day: Int,
    var hourInit: Int,
    var minuteInit: Int,
    var hourEnd: Int,
    var minuteEnd: Int
)
