/*
 * Pairs a place number with its reservation state; both are reassignable.
 */
package com.zalnerix.common.entities.api.booking

data class PlaceReservationInfo(
    var state: PlaceReservationState,
    var numberPlace: Int
)
