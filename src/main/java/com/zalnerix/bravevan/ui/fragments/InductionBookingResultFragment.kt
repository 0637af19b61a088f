/*
 * Shows the booking text and date passed as navigation arguments and, on continue, returns to the
 * induction task list. The argument keys must match the ones written by
 * InductionBookingDetailFragmentDirections.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.fitnessone.R

/**
 * The induction booking's result: the booked task with its time and its date. Continue goes back
 * to the induction task list.
 */
class InductionBookingResultFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_induction_booking_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or keys give empty text rather than null; requireViewById throws if
        // the layout lacks the view.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_induction_booking_result_text).text =
            arguments?.getString("bookingText").orEmpty()
        ViewCompat.requireViewById<TextView>(view, R.id.tv_induction_booking_result_date).text =
            arguments?.getString("bookingDate").orEmpty()
        ViewCompat.requireViewById<Button>(view, R.id.btn_induction_booking_result_continue).setOnClickListener {
            // Pops back to the list and keeps it on the stack; if the list is not in the back
            // stack, popBackStack returns false and the activity closes instead.
            if (!findNavController().popBackStack(R.id.induction_assistant_list_fragment, false)) {
                activity?.finish()
            }
        }
    }
}
