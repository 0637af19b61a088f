/*
 * Adds up the minutes of sessions whose activity starts with "sleep", stores the sum as the
 * current day's timeSleep, then raises the sleep flag for completeIfReady; an error ends the whole
 * sync.
 */
package branodor

import app.format.SleepResultCallback
import com.google.android.gms.fitness.result.SessionReadResponse
import java.util.concurrent.TimeUnit

class SleepCallback(private val viewModel: SyncDataFitViewModel) : SleepResultCallback {
    override fun onSuccess(response: SessionReadResponse?) {
        val sleepSyncDay = viewModel.currentSyncDataFit
        var timeSleep = 0
        response?.let {
            // Recorremos las sesiones sumando los minutos de actividad durmiendo
            var sleepMinutes = TimeUnit.MILLISECONDS.toMinutes(0)

            val sleepSessions = it.sessions

            for (session in sleepSessions) {
                val activityType = session.activity
                // addSyncData also requests activity sessions, so this prefix check skips those.
                if (activityType.startsWith("sleep")) {
                    val segment = session.getEndTime(TimeUnit.MILLISECONDS) - session.getStartTime(TimeUnit.MILLISECONDS)
                    // Each session is cut to whole minutes before adding, so 90,500 ms counts as 1
                    // minute.
                    sleepMinutes += TimeUnit.MILLISECONDS.toMinutes(segment)
                }
            }

            timeSleep = sleepMinutes.toInt()
        }
        // A null response leaves timeSleep at 0.
        sleepSyncDay.timeSleep = timeSleep
        viewModel.sleepDone.set(true)
        SyncDataFitViewModel.completeIfReady(viewModel)
    }

    override fun onError(e: Exception?) {
        // if error stop all process
        e?.printStackTrace()
        viewModel.onFinished?.onSyncFinished()
    }
}
