/*
 * Fetches the current weight on the IO dispatcher into a one-shot LiveEvent, and maps each
 * emission into the card model. Calling loadLastWeight or requestLastWeightData starts the same
 * fetch.
 */
package diary.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.diary.ui.DiaryLastWeightModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.format.LiveEvent
import result.Result
import app.repository.CurrentWeightRepository

class LastWeightViewModel(
    private val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    val currentWeight = LiveEvent<CurrentWeightData>()

    fun requestLastWeightData() {
        viewModelScope.launch {
            val resultAds = withContext(Dispatchers.IO) {
                currentWeightRepository.getCurrentWeight()
            }
            // Success publishes the fetched data, and Failure publishes null.
            if (resultAds is Result.Success) {
                currentWeight.value = resultAds.data
            } else if (resultAds is Result.Failure) currentWeight.value = null
        }
    }

    /**
     * The weight card's state; a null weight (none recorded, or the fetch failed) is a Success
     * without data.
     */
    val lastWeightModel: LiveData<DiaryLastWeightModel> = currentWeight.map { data ->
        DiaryLastWeightModel.Success(data)
    }

    /**
     * Each call launches a new fetch, so repeated calls can run several fetches at once, whose
     * results are published in the order they complete.
     */
    fun loadLastWeight() {
        requestLastWeightData()
    }
}
