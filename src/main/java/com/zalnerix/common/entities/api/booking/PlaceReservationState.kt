package com.zalnerix.common.entities.api.booking

/**
 * State of one place of a class: free, taken by someone else, or taken by the member.
 */
enum class PlaceReservationState {
    FREE_PLACE,
    OCCUPIED_PLACE,
    YOUR_PLACE
}
