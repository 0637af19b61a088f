package com.zalnerix.bravevan.ui.fragments

/**
 * Date patterns of the induction booking screens.
 */
object Constants {
    /** Hour and minutes of a booking, e.g. 09:30. */
    const val TIME = "HH:mm"

    /** Day and time of a booking, as the result screen shows it. */
    const val CALENDAR_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm"
}
