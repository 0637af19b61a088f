/*
 * Writes the calorie total of one day's session read into the current day, then raises the
 * calories flag so completeIfReady can move on; an error ends the whole sync instead.
 */
package branodor

import app.format.CaloriesResultCallback
import app.format.FitDataReader
import com.google.android.gms.fitness.result.SessionReadResponse

class CaloriesCallback(private val viewModel: SyncDataFitViewModel) : CaloriesResultCallback {

    override fun onSuccess(result: SessionReadResponse?) {
        try {
            val totalCalories = result?.let { FitDataReader.calories(it) } ?: 0.0
            val syncDay = viewModel.currentSyncDataFit
            // Math.rint rounds halves to even, so 120.5 gives 120.0.
            syncDay.calories = Math.rint(totalCalories)
        } catch(e: Exception) {
            e.printStackTrace()
        }

        viewModel.caloriesDone.set(true)
        SyncDataFitViewModel.completeIfReady(viewModel)
    }

    override fun onError(e: Exception?) {
        // if error stop all process
        e?.printStackTrace()
        viewModel.onFinished?.onSyncFinished()
    }
}
