package app.ui.dispatch

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto

/**
 * Observer merged by the release build: the kind picks the screen and what a value does. Kinds 5
 * and 6 are the video call screens'; the kind other screens pass (28) is filled by its owner.
 */
class CallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> {
                // The access to a booked video call: its token opens the call; none is an error.
                val fragment = target as ScheduledVideoCallFragment
                fragment.binding.frameLoading.visibility = View.GONE
                val access = value as ScheduledVideoCallDataAccessDto?
                if (access == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                } else {
                    fragment.startActivity(
                        Intent(fragment.requireContext(), VideoCallActivity::class.java)
                            .putExtra("isOneToOne", true)
                            .putExtra("roomToken", access.accessToken)
                            .putExtra("roomId", access.identity)
                    )
                }
            }
            6 -> {
                // The call's state flag: set, the call has ended.
                if (value == true) {
                    (target as VideoCallFragment).onCallEnded()
                }
            }
        }
    }
}
