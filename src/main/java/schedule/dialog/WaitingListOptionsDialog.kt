/*
 * Lets the user choose how to wait for a full schedule: by notification, by automatic booking, or,
 * when both are offered, by picking one. The caller sets scheduleDialog and onOptionSelected
 * before the view is created. The two flags in the data pick one of three layouts. The accept
 * button then maps the title text shown back to a WaitingListMode, passes it to the callback and
 * dismisses. If both flags are false, no branch runs and the views keep the state set in the
 * layout.
 */
package schedule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule
import app.booking.view.FragmentWaitingListOptionsBinding
import repository.booking.WaitingListRepository.WaitingListMode

class WaitingListOptionsDialog : DialogFragment() {

  lateinit var binding: FragmentWaitingListOptionsBinding
  var scheduleDialog: WaitingListOptionsData? = null
  /**
   * The default does nothing, so choosing an option with no callback set only closes the dialog.
   */
  var onOptionSelected: (WaitingListMode) -> Unit = NoOpOptionsCallback

  data class WaitingListOptionsData(
    val schedule: Schedule,
    val sendNotification: Boolean,
    val automaticBooking: Boolean,
    val minutes: Int,
  )

  private object NoOpOptionsCallback : (WaitingListMode) -> Unit {
    override fun invoke(option: WaitingListMode) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentWaitingListOptionsBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) { scheduleDialog?.let { scheduleDialog ->
    binding.header.setSubtitile(scheduleDialog.schedule.activity.name)
    when {
      // With both options offered, accept stays disabled until one of the two buttons below sets
      // the title that the accept handler matches.
      scheduleDialog.sendNotification && scheduleDialog.automaticBooking -> {
        binding.completeLayout.visibility = View.VISIBLE
        binding.unitAction.visibility = View.GONE
        binding.unitTitle.visibility = View.GONE
        binding.acceptButton.isEnabled = false


        // unitTitle is GONE in this branch, but its text is still what the accept handler reads.
        binding.sendNotificationButton.setOnClickListener {
          binding.acceptButton.isEnabled = true
          binding.unitAction.text = getString(R.string.txt_notification_queue_message)
          binding.unitTitle.text = getString(R.string.txt_notification_queue)

        }

        binding.automaticBookingButton.setOnClickListener {
          binding.acceptButton.isEnabled = true
          binding.unitAction.text =
            if (scheduleDialog.schedule.bookingInfo.isPayment) {
              getString(R.string.txt_automatic_schedule_credits_text_credits,
                  scheduleDialog.minutes)
            } else {
              getString(R.string.txt_automatic_schedule_credits_text,
                  scheduleDialog.minutes)
            }


          binding.unitTitle.text = if (scheduleDialog.schedule.bookingInfo.isPayment) {
            getString(R.string.txt_automatic_schedule_credits,
                scheduleDialog.schedule.bookingInfo.amountCredits)
          } else {
            getString(R.string.txt_automatic_schedule)
          }




        }

        // The button labels repeat the titles and messages so the user sees each choice before
        // picking it.
        binding.automaticBookingButton.text = if (scheduleDialog.schedule.bookingInfo.isPayment) {
          getString(R.string.txt_automatic_schedule_credits,
              scheduleDialog.schedule.bookingInfo.amountCredits)
        } else {
          getString(R.string.txt_automatic_schedule)
        }
        binding.automaticBookingMessage.text = if (scheduleDialog.schedule.bookingInfo.isPayment) {
          getString(R.string.txt_automatic_schedule_credits_text_credits,
              scheduleDialog.minutes

          )
        } else {
          getString(R.string.txt_automatic_schedule_credits_text,
              scheduleDialog.minutes

          )
        }



      }
      scheduleDialog.sendNotification -> {
        binding.completeLayout.visibility = View.GONE
        binding.unitAction.visibility = View.VISIBLE
        binding.unitTitle.visibility = View.VISIBLE
        binding.unitAction.text = getString(R.string.txt_notification_queue_message)
        binding.unitTitle.text = getString(R.string.txt_notification_queue)
        binding.acceptButton.isEnabled = true
      }
      scheduleDialog.automaticBooking -> {
        binding.completeLayout.visibility = View.GONE
        binding.unitAction.visibility = View.VISIBLE
        binding.unitTitle.visibility = View.VISIBLE
        binding.unitAction.text =
          if (scheduleDialog.schedule.bookingInfo.isPayment) {
            getString(R.string.txt_automatic_schedule_credits_text_credits,
                scheduleDialog.minutes)
          } else {
            getString(R.string.txt_automatic_schedule_credits_text,
                scheduleDialog.minutes)
          }

        binding.unitTitle.text = if (scheduleDialog.schedule.bookingInfo.isPayment) {
          getString(R.string.txt_automatic_schedule_credits,
              scheduleDialog.schedule.bookingInfo.amountCredits)
        } else {
          getString(R.string.txt_automatic_schedule)
        }

        binding.acceptButton.isEnabled = true
      }
    }
    binding.acceptButton.setOnClickListener {
      // The mode is recovered by comparing the title with the same strings set above. For example,
      // a paid booking costing 3 credits shows txt_automatic_schedule_credits formatted with 3,
      // which matches the third branch and yields AUTOMATIC. If no title matches, the click does
      // nothing.
      when (binding.unitTitle.text) {
        getString(R.string.txt_notification_queue) -> {
          onOptionSelected(WaitingListMode.NOTIFICATION)
          dismiss()
        }
        getString(R.string.txt_automatic_schedule) -> {
          onOptionSelected(WaitingListMode.AUTOMATIC)
          dismiss()
        }
        getString(R.string.txt_automatic_schedule_credits, scheduleDialog.schedule.bookingInfo.amountCredits) -> {
          onOptionSelected(WaitingListMode.AUTOMATIC)
          dismiss()
        }
      }
    }
    // Cancel closes the dialog without calling onOptionSelected.
    binding.cancelButton.setOnClickListener {
      dismiss()
    }

  } ?: dismiss() }

}
