/*
 * Holds one booking slot's display data as mutable fields. Only date, hour, type and info have no
 * defaults, so every construction must pass them, while id, places, staff and status may stay
 * null.
 */
package com.zalnerix.common.entities.uimodel.elbemex

import com.zalnerix.common.entities.api.booking.PlaceReservationData

data class BookingData(
    var title: String? = null,
    var subtitle: String? = null,
    var id: Int? = null,
    var date: String,
    var hour: String,
    var remainingPlaces: Int? = null,
    var placesData: PlaceReservationData? = null,
    var favorite: Boolean = false,
    var colorStatus: String? = null,
    var idStaff: Int? = null,
    var staff: String? = null,
    var type: BookingState,
    var info: ArrayList<BookingInfo>
)
