/*
 * Saves one manual weighing through the view model's repository on the IO dispatcher. If that save
 * succeeds and the stored personal height differs, it updates the stored height. It then reports
 * on the view model's weightSaved event whether the save succeeded.
 */
package app.bascule

import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SaveWeightJob(private val viewModel: ManualRegisterWeightViewModel, private val height: Int, private val heightUnits: String, private val weight: Double, private val fatMass: Double, private val muscleMass: Double, private val bodyWeight: Double) {
    suspend fun save() {
        // withContext runs only the repository call on the IO dispatcher, and save() then
        // continues on the caller's dispatcher for the settings work and the event.
        val saved = withContext(Dispatchers.IO) {
            viewModel.manualRegisterWeightRepository.saveManualRegisterWeight(ManualRegisterWeightData(
                heightUnits,
                weight,
                height,
                fatMass,
                muscleMass,
                bodyWeight
            ))
        }
        // Keep the stored personal height in sync with the one just saved
        if (saved is Result.Success && viewModel.settingsRepository.loadPersonalData().height != height.toDouble()) {
            // The personal data is loaded again and only its height is replaced, so the other
            // loaded fields are written back as they were. For example, a stored 168.0 and a saved
            // height of 170 store 170.0, while a stored 170.0 writes nothing.
            val regional = viewModel.settingsRepository.loadPersonalData()
            regional.height = height.toDouble()
            viewModel.settingsRepository.savePersonalData(regional)
        }
        // The event is true only for Result.Success, and any other result sends false.
        viewModel.weightSaved.setValue(saved is Result.Success)
    }
}
