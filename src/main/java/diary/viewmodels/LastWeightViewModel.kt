package diary.viewmodels

import androidx.lifecycle.ViewModel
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
            if (resultAds is Result.Success) {
                currentWeight.value = resultAds.data
            } else if (resultAds is Result.Failure) currentWeight.value = null
        }
    }
}
