/*
 * Runs cancel, delete and validate requests for one exercise through TrainingRepository. Each
 * repository call runs on Dispatchers.IO, and the outcome is then posted back on the main thread
 * through a LiveEvent. Every request is launched in viewModelScope, so pending work stops when the
 * ViewModel is cleared. A null event value means the request failed; a non-null value is the
 * exercise to show.
 */
package app.calendar.exercisedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.TrainingRepository
import app.format.LiveEvent
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.Exercise
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class CalendarExerciseDetailsViewModel(
    val settingsRepository: SettingsRepository,
    private val trainingRepository: TrainingRepository
) : ViewModel() {

    private val exerciseDetail = MutableLiveData<Exercise>()

    /**
     * Both the cancel and validate requests post here, so an observer gets both outcomes on one
     * stream and cannot tell them apart by value alone.
     */
    val exerciseValidation = LiveEvent<Exercise?>()
    val exerciseDeleted = LiveEvent<Exercise?>()

    /**
     * Cancels the exercise on the server, then reloads the session only to check that the reload
     * succeeds; its data is not used. If both calls succeed, the exercise passed in is changed in
     * place and emitted; otherwise null is emitted.
     */
    fun requestCancelExercise(
        exercise: Exercise,
        idWorkout: Int,
        numberWeek: Int,
        idPartWorkout: Int,
        numberDay: Int
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.cancelExercise(
                    idWorkout,
                    exercise.idExerciseDetail,
                    numberWeek
                )
            }

            if (result is Result.Success) {
                val trainingList = withContext(Dispatchers.IO) {
                    trainingRepository.getWorkoutSession(idPartWorkout, numberDay)
                }
                if (trainingList is Result.Success) {
                    exercise.apply {
                        dateValidation = null
                        // Cancelation time is stored as a UTC timestamp
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            // Without this line the formatter would use the device time zone,
                            // while the pattern still appends a literal Z.
                            timeZone = TimeZone.getTimeZone("UTC")
                            dateCancelation = format(Date())
                        }
                        isCompleted = false
                    }
                    exerciseValidation.value = exercise
                }else{
                    exerciseValidation.value = null
                }
            }else{
                exerciseValidation.value = null
            }
        }
    }

    fun requestDeleteExercise(exercise: Exercise) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Every key is read from the exercise itself, so it must already hold its workout,
                // part, week and day ids.
                val deleteExercise = DeleteExercise(
                    exercise.idExerciseDetail,
                    exercise.idWorkoutHeader,
                    exercise.idPartWorkout,
                    exercise.numberWeek,
                    exercise.numberDay
                )
                trainingRepository.deleteExercise(exercise.idWorkoutHeader, deleteExercise)
            }

            if (result is Result.Success) {
                exerciseDeleted.value = exercise
            } else {
                exerciseDeleted.value = null
            }
        }
    }

    fun requestValidateExercise(exercise: Exercise) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.validateExercise(exercise)
            }
            try {
                // Emits the server's refreshed copy rather than the argument. Only the first
                // session is searched, across its warm-up, main and calm-down parts in that order,
                // and the first entry with the same idExerciseDetail wins. No sessions or no match
                // emits null.
                if (result is Result.Success) {
                    val exercisesList = ArrayList<Exercise>()
                    if (result.data.sessions.isNotEmpty()) {
                        exercisesList.addAll(result.data.sessions[0].warmUpPart)
                        exercisesList.addAll(result.data.sessions[0].mainPart)
                        exercisesList.addAll(result.data.sessions[0].calmDownPart)
                    }
                    exerciseValidation.value = exercisesList.firstOrNull { it.idExerciseDetail == exercise.idExerciseDetail }
                } else {
                    exerciseValidation.value = null
                }
            } catch (e: java.lang.Exception) {
                exerciseValidation.value = null
            }
        }
    }

}
