/*
 * Wraps history items with record totals; only aaData is reassignable; sEcho accepts any type.
 */
package com.zalnerix.common.entities.api.booking

data class ReservationHistoryData(
    var aaData: List<ReservationHistoryItems>,
    val extra: Extra,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Any
)
