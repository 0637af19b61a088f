/*
 * Handles the booking data chosen on the induction booking detail screen, branching on the type of
 * the action the screen was opened with. A cancel action first asks for confirmation in a
 * two-button warning dialog, whose yes button passes the same data to
 * CancelAppointmentConfirmListener. Every other type is booked at once through the fragment's view
 * model, with the list hidden behind the progress bar.
 */
package app.induction.nav

import android.view.View
import app.booking.BookingDataCallback
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment

class BookingActionListener(fragment: InductionBookingDetailFragment) :
    BookingDataCallback {
    val fragment: InductionBookingDetailFragment

    init {
        this.fragment = fragment
    }

    override fun onBookingData(data: BookingData) {
        // Compares the type by identity: only CANCEL_APPOINTMENT takes the dialog path, which
        // returns without calling the view model.
        if (fragment.navArgs.bookingAction
                .type === BookingActionType.CANCEL_APPOINTMENT
        ) {
            val resultScreenFragment: ResultScreenFragment = ResultScreenFragment
                .newInstance(ResultData().apply {
                    title = fragment.getString(R.string.txt_warning)
                    subtitle = fragment.getString(R.string.txt_question_cancel_appointment)
                    text1 = fragment.getString(R.string.txt_cancel_appointment_explanation)
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                    level = LevelResultScreen.WARNING
                    textButton1 = fragment.getString(R.string.btn_txt_yes)
                    textButton2 = fragment.getString(R.string.btn_txt_no)
                    // Only the first button gets a callback here; none is set for the no button.
                    listener1 = CancelAppointmentConfirmListener(fragment, data)
                })
            resultScreenFragment.show(fragment.parentFragmentManager, "")
            return
        }
        fragment.binding.recyclerView.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.viewModel.requestBookAppointment(data, fragment.navArgs.bookingAction)
    }
}
