/*
 * Each public method launches a coroutine in viewModelScope that passes this view model to a
 * top-level continuation. That continuation runs one repository call on Dispatchers.IO and writes
 * the outcome to one of the two LiveEvent fields below.
 */
package diet3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository.CurrentWeightRepository
import app.repository2.DietRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.launch

class GenerateDietViewModel (
    val settingsRepository: SettingsRepository,
    val dietRepository: DietRepository,
    val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    val generateDietState = LiveEvent<StateGenerationDiet>()
    /**
     * Receives null when the weight lookup fails.
     */
    val lastWeightState = LiveEvent<CurrentWeightData>()

    fun requestLastWeightData() {
        viewModelScope.launch { lastWeightContinuation(this@GenerateDietViewModel) }
    }

    fun generateDiet(generate: GenerateDiet) {
        viewModelScope.launch { generateDietContinuation(this@GenerateDietViewModel, generate) }
    }
}
