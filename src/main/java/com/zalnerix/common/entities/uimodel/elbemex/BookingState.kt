package com.zalnerix.common.entities.uimodel.elbemex

/**
 * State of a bookable slot shown in a booking list: free to book, or already reserved.
 */
enum class BookingState {
    AVAILABLE,
    RESERVED
}
