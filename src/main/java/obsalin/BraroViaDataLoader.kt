/*
 * Builds the series rows for the exercise handed to ObsaLinExerciseDetailsFragment and shows them
 * through a BraroViaAdapter. An async block turns the exercise from the fragment's navigation args
 * into one BraroVia per series inside a BraroViaData. The loader then awaits that result, builds
 * the adapter from it together with the exercise title and the regional and time-zone settings,
 * stores it in fragment.presenter and sets it on the content RecyclerView. It reads the fragment's
 * args, view model and binding, so it has to run while all three are available.
 */
package obsalin

import androidx.recyclerview.widget.RecyclerView
import app.obsalin.ui.BraroViaAdapter
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BraroViaDataLoader(
    private val fragment: ObsaLinExerciseDetailsFragment
) {

    /**
     * Declared as a CoroutineScope extension so async starts the list building in the caller's
     * scope; the function suspends until that work finishes before it touches the adapter.
     */
    suspend fun CoroutineScope.loadBraroViaData() {
        //Build serie information
        val braroViaData = async {
            val braroViaList = BraroViaList().apply {
                // If numberSerie is zero or negative, the range below is empty and the adapter
                // receives an empty series list.
                val exercise = fragment.args.exerciseInfo.exercise
                // The range is exclusive, so numberSerie = 3 yields three entries numbered 1 to 3.
                for (serieNumber in 0 until exercise.numberSerie) {
                    // Every entry copies the same exercise values; only the series number changes
                    // between entries.
                    add(
                        BraroVia(
                            "",
                            exercise.distance,
                            exercise.timeDuration,
                            exercise.idWorkoutHeader,
                            exercise.idExerciseDetail,
                            exercise.weight,
                            exercise.weightKg,
                            exercise.numberRepetition,
                            serieNumber + 1,
                            exercise.heartRate,
                            exercise.timeRestSeconds,
                            exercise.rhythm
                        )
                    )
                }
            }
            BraroViaData(memberWorkoutDetails = braroViaList)
        }
        val exerciseName = fragment.args.exerciseInfo.title
        // If the async block fails, await rethrows that failure here, so no adapter is installed.
        val exerciseWeight = braroViaData.await()
        val exerciseHeaderWorkout = fragment.args.exerciseInfo.exercise
        // This replaces any previous presenter, and the same instance is then set on the
        // RecyclerView; the cast there throws if contentView is not a RecyclerView.
        fragment.presenter = BraroViaAdapter(
            exerciseName,
            exerciseWeight,
            exerciseHeaderWorkout,
            fragment,
            fragment.obsaLinViewModel.settingsRepository.loadRegionalConfiguration(),
            fragment.obsaLinViewModel.settingsRepository.loadTimeZoneData()
        )
        (fragment.binding.contentView as RecyclerView).adapter = fragment.presenter
    }
}
