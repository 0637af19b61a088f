/*
 * Builds the navigation request for the global action to the booking result screen. The companion
 * factory wraps the two strings in a private NavDirections whose arguments bundle carries them
 * under the keys bookingText and bookingDate, which InductionBookingResultFragment reads back.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * Navigation from the induction booking detail: the global action to the booking's result screen.
 */
class InductionBookingDetailFragmentDirections private constructor() {

    private data class ActionGlobalInductionBookingResultFragment(
        val bookingText: String,
        val bookingDate: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_induction_booking_result_fragment

        /**
         * A new Bundle is built on each read, so two callers never share one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("bookingText", bookingText)
                putString("bookingDate", bookingDate)
            }
    }

    companion object {
        fun actionGlobalInductionBookingResultFragment(
            bookingText: String,
            bookingDate: String
        ): NavDirections = ActionGlobalInductionBookingResultFragment(bookingText, bookingDate)
    }
}
