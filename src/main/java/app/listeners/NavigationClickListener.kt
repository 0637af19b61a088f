package app.listeners

import android.view.View
import app.drabetra.DrabeTraFragment
import app.fragment.callback.ReadQrFragment
import app.chat.navigation.ScheduledVideoCallAssignCallback
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Click listener merged by the release build: the kind picks the screen and what the click does.
 * Kinds 2 and 3 are the video call screens'; 8 the center picker's back (cancels the choice); 23 the
 * QR reader's image (opens the scanner).
 */
class NavigationClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                // Cancelling a booked video call asks first; yes cancels it.
                val fragment = target as ScheduledVideoCallFragment
                ResultScreenFragment.newInstance(ResultData().apply {
                    title = fragment.getString(R.string.txt_warning)
                    subtitle = fragment.getString(R.string.txt_question_cancel_reservation)
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                    level = LevelResultScreen.WARNING
                    textButton1 = fragment.getString(R.string.btn_txt_yes)
                    textButton2 = fragment.getString(R.string.btn_txt_no)
                    listener1 = ScheduledVideoCallAssignCallback(fragment)
                }).show(fragment.parentFragmentManager, "")
            }
            3 -> {
                // Hanging up leaves the call's screen; its view's teardown disconnects the room.
                (target as VideoCallFragment).activity?.finish()
            }
            8 -> (target as DrabeTraFragment.CentersCallback).onSelectionCancelled()
            23 -> (target as ReadQrFragment).launchScanner()
        }
    }
}
