/*
 * On each timer run, posts a ScheduledVideoCallRunnable to the main looper, so the fragment's
 * bindData runs on the main thread and not on the timer's thread.
 */
package app.chat.navigation

import android.os.Handler
import android.os.Looper
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import java.util.TimerTask

class ScheduledVideoCallTimerTask(private val fragment: ScheduledVideoCallFragment) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post(ScheduledVideoCallRunnable(fragment))
    }
}
