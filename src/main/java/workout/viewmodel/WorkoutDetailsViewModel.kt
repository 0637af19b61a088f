/*
 * Exposes workout-series editing to a screen. Each public method launches a coroutine in
 * viewModelScope and runs one repository call on the IO dispatcher. It then posts the outcome to a
 * LiveData or LiveEvent back on the main thread. Add, delete and edit all report through
 * braroViaResult as an action tag paired with a BraroVia, where a null BraroVia means the call
 * failed.
 */
package workout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.EditSeriesRepository
import app.calendar.TrainingRepository
import app.format.LiveEvent
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class WorkoutDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,
    val editSeriesRepository: EditSeriesRepository
) : ViewModel(){

    var hasPendingChanges = false

    val typeUpdateState = LiveEvent<Boolean?>()
    val braroViaData = LiveEvent<BraroViaData>()
    val observationsResult = LiveEvent<String?>()
    val braroViaResult = LiveEvent<Pair<SportActivityAction, BraroVia?>>()
    val typeObservation = LiveEvent<Int>()
    var locked = false
    val stateLiveData = MutableLiveData<Boolean>()
    val sessionLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<ResultData>()
    val resultLiveData = MutableLiveData<Boolean>()
    /**
     * A getter returning the same braroViaData instance, so observers of either name receive the
     * same events.
     */
    val editLiveData get() = braroViaData

    fun getEditSeries(idWorkout: Int, idExercise: Long) {
        // Set before the coroutine starts and cleared once the IO call returns, whether it
        // succeeded or failed, so a loading indicator shown for true always ends.
        stateLiveData.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.getEditSeries(idWorkout, idExercise)
            }
            stateLiveData.value = false
            if (result is Result.Success) {
                braroViaData.value = result.data
            } else if (result is Result.Failure) {
                // A failed load emits nothing on braroViaData; it only posts false here.
                sessionLiveData.value = false
            }
        }
    }

    fun validateExercise(exercise: Exercise) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.validateExercise(exercise)
            }
            // Posts true only for Result.Success; every other result posts false.
            resultLiveData.value = result is Result.Success
        }
    }

    fun updateObservationsSerie(value: String, serieId: Int, idWorkout: Long) : Unit {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.updateObservations(
                    value, serieId, idWorkout
                )
            }
            if (result is Result.Success) {
                // On success the emitted value is the text the caller passed in, not anything
                // returned by the repository. Null tells observers the update failed.
                observationsResult.value = value
            } else if (result is Result.Failure) {
                observationsResult.value = null
            }
        }
    }

    fun updateTypeObservation(typeObservation: Int, serieId: Int, idWorkout: Long) : Unit {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.changeTypeExecution(
                    typeObservation, serieId, idWorkout
                )
            }
            if (result is Result.Success) {
                // Qualified with this@ because the parameter typeObservation shadows the property
                // of the same name.
                this@WorkoutDetailsViewModel.typeObservation.value = typeObservation
            } else if (result is Result.Failure) {
                // Failure is reported on typeUpdateState rather than typeObservation, so a screen
                // must observe both to see either outcome.
                typeUpdateState.value = null
            }
        }
    }

    fun addEditSeries(idWorkout: Int, idExercise: Long, braroVia: BraroVia) : Unit {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.addEditSeries(idWorkout, idExercise, braroVia)
            }
            if (result is Result.Success) {
                // Emits the BraroVia returned by the repository, not the one passed in.
                braroViaResult.value = Pair(SportActivityAction.ADD, result.data)
            } else if (result is Result.Failure) {
                braroViaResult.value = Pair(SportActivityAction.ADD, null)
            }
        }
    }

    fun deleteEditSeries(idWorkout: Int, idExercise: Long, braroVia: BraroVia) : Unit {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.deleteEditSeries(idWorkout, idExercise, braroVia)
            }
            if (result is Result.Success) {
                // Delete echoes the caller's braroVia because the result's data is not used. Add
                // and edit emit result.data instead.
                braroViaResult.value = Pair(SportActivityAction.DELETE, braroVia)
            } else if (result is Result.Failure) {
                braroViaResult.value = Pair(SportActivityAction.DELETE, null)
            }
        }
    }

    fun updateBraroVia(idWorkout: Int, idExercise: Long, braroVia: BraroVia) : Unit {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                editSeriesRepository.updateEditSeries(idWorkout, idExercise, braroVia)
            }
            if (result is Result.Success) {
                // EDIT pairs with the repository's returned BraroVia, or null on failure, in the
                // same way as ADD.
                braroViaResult.value = Pair(SportActivityAction.EDIT, result.data)
            } else if (result is Result.Failure) {
                braroViaResult.value = Pair(SportActivityAction.EDIT, null)
            }
        }
    }

}
