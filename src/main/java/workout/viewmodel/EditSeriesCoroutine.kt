/*
 * Loads the edit-series data for one exercise of a session on the IO dispatcher and publishes it
 * in braroViaData, which is set to null when the repository returns Result.Failure.
 */
package workout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

fun WorkoutDetailsViewModel.getEditSeries(exerciseIndex: Int, sessionId: Long) {
    viewModelScope.launch {
        val resultData = withContext(Dispatchers.IO) {
            editSeriesRepository.getEditSeries(exerciseIndex, sessionId)
        }
        when (resultData) {
            is Result.Success -> braroViaData.value = resultData.data
            is Result.Failure -> braroViaData.value = null
        }
    }
}
