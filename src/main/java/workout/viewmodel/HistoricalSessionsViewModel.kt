/*
 * Holds the repository and the observable event that historicalSessionsFetchStep fills with one
 * page of sessions.
 */
package workout.viewmodel

import androidx.lifecycle.ViewModel
import app.calendar.HistoricalSessionsRepository
import app.format.LiveEvent
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList

class HistoricalSessionsViewModel(
    val historicalSessionsRepository: HistoricalSessionsRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * A null value means the last fetch failed.
     */
    val historicalSessions: LiveEvent<HistoricalSessionsList?> = LiveEvent()

}
