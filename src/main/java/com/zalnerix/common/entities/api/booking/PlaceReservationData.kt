/*
 * Pairs a column count with a reassignable list of place entries.
 */
package com.zalnerix.common.entities.api.booking

data class PlaceReservationData(
    var numColumns: Int,
    var places: ArrayList<PlaceReservationInfo>
)
