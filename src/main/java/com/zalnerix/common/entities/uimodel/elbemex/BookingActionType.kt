package com.zalnerix.common.entities.uimodel.elbemex

/**
 * What a booking action does: book the appointment or cancel it.
 */
enum class BookingActionType {
    BOOK_APPOINTMENT,
    CANCEL_APPOINTMENT
}
