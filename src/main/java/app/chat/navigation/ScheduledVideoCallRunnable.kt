/*
 * Calls the fragment's bindData. ScheduledVideoCallTimerTask posts it to the main looper.
 */
package app.chat.navigation

import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

class ScheduledVideoCallRunnable(private val fragment: ScheduledVideoCallFragment) : Runnable {
    override fun run() {
        fragment.bindData()
    }
}
