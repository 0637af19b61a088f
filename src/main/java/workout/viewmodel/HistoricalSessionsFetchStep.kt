/*
 * Loads one page of historical sessions on Dispatchers.Default and publishes the list, or null on
 * failure, to historicalSessions.
 */
package workout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun HistoricalSessionsViewModel.historicalSessionsFetchStep(page: Int,pageSize: Int) {
    val result = withContext(Dispatchers.Default) {
        historicalSessionsRepository.getHistoricalSessions(page, pageSize)
    }
    when (result) {
        is Result.Success -> {
            (historicalSessions as MutableLiveData<HistoricalSessionsList?>).setValue(result.data)
        }
        is Result.Failure -> {
            // Null lets observers tell a failed load apart from a loaded page.
            historicalSessions.setValue(null)
        }
    }
}
