/*
 * Holds one workout session for a screen. loadSessionWorkout fetches it on the IO dispatcher,
 * flattens the first session's warm-up, main and calm-down parts into exerciseList with circuits
 * moved to the front of each part, and publishes a copy in exercises. Cancel reloads the session
 * afterwards. Validate and delete emit the affected exercise or null. Finishing sends the
 * still-open exercises as validations before it emits the repository's result.
 */
package workout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar.TrainingRepository
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.ValidateWorkout
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class WorkoutViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,

) : ViewModel() {
    /*
     * Data Object
     * */
    var workoutSession: WorkoutSession? = null

    /*
    * LiveData Object
    * */
    val exercises = MutableLiveData<ArrayList<Exercise>>()
    /**
     * Receives the finish result from finishedWorkout, which is null on failure, and from the
     * finishWorkout extension, which is -1 on failure.
     */
    val validationState = LiveEvent<Int>()
    val editSeriesResult = LiveEvent<Exercise>()
    val exerciseToValidate = LiveEvent<Exercise>()

    /*
    * Variables
    * */
    var exerciseList: ArrayList<Exercise> = ArrayList()

    fun loadSessionWorkout(idSessionGroup: Int, idSession: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.getWorkoutSession(idSessionGroup, idSession)
            }
            when (result) {
                is Result.Success -> {
                    workoutSession = result.data as WorkoutSession
                    // The list is cleared when the load finishes, just before it is refilled.
                    exerciseList.clear()
                    collectExercises()
                    // A copy is posted so that a later clear and refill of exerciseList does not
                    // change the list observers already hold.
                    exercises.value = ArrayList(exerciseList)
                }
                is Result.Failure -> {
                    // On failure, observers get an empty list rather than the exercises from the
                    // previous load.
                    exerciseList.clear()
                    exercises.value = ArrayList()
                }
            }
        }
    }

    /**
     * Appends without clearing, so callers must clear exerciseList first. Only sessions[0] is
     * used, and nothing is added when workoutSession is null or has no sessions.
     */
    internal fun collectExercises() {
        workoutSession?.let {
            if (it.sessions.isNotEmpty()) {

                exerciseList.addAll(it.sessions[0].warmUpPart.moveCircuitsToFront())
                exerciseList.addAll(it.sessions[0].mainPart.moveCircuitsToFront())
                exerciseList.addAll(it.sessions[0].calmDownPart.moveCircuitsToFront())

            }
        }
    }

    /**
     * Reorders the receiver in place and returns it. Circuit exercises are removed and reinserted
     * at index 0, sorted by idCircuit, while the rest keep their order; for example, [A, C2, B,
     * C1] becomes [C1, C2, A, B].
     */
    private fun ArrayList<Exercise>.moveCircuitsToFront(): ArrayList<Exercise> {
        val result = ArrayList<Exercise>()
        result.addAll(this as MutableCollection<Exercise>)
        val circuits = (this as MutableCollection<Exercise>).filter { it.isCircuit }
        if (circuits.isNotEmpty()) {
            this.removeAll(circuits.sortedWith(Comparator { o1, o2 -> compareValues(o1.idCircuit, o2.idCircuit) }))
            this.addAll(0, circuits.sortedWith(Comparator { o1, o2 -> compareValues(o1.idCircuit, o2.idCircuit) }))
        }
        return this
    }

    /**
     * True only when there is at least one session and the first one's sessionState is 0.
     */
    fun isFirstSessionPending(): Boolean = !workoutSession?.sessions.isNullOrEmpty() && workoutSession?.sessions?.get(0)?.sessionState == 0


    fun cancelExercise(idWorkoutHeader: Int, sessionId: Long, reason: Int, numberWeek: Int, numberDay: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                trainingRepository.cancelExercise(idWorkoutHeader, sessionId, reason)
            }
            // The reload runs after the cancel call returns, whatever its result, with numberWeek
            // and numberDay passed as the session group and session ids.
            loadSessionWorkout(numberWeek, numberDay)
        }
    }

    fun validateExercise(exercise: Exercise) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.validateExercise(exercise)
            }
            // On success, the same instance is marked completed before it is emitted, so the
            // object held in exerciseList changes too when it is shared; failure emits null.
            exerciseToValidate.value = if (result is Result.Success) exercise.apply { isCompleted = true } else null
        }
    }

    fun deleteExercise(exercise: Exercise) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.deleteExercise(
                    exercise.idWorkoutHeader,
                    DeleteExercise(exercise.idExerciseDetail, exercise.idWorkoutHeader, exercise.idPartWorkout, exercise.numberWeek, exercise.numberDay)
                )
            }
            // Emits the deleted exercise on success and null otherwise; exerciseList is not
            // updated here.
            editSeriesResult.value = if (result is Result.Success) exercise else null
        }
    }

    fun finishedWorkout(validateAll: Boolean, satisfaction: Int) {
        // The validation list is built on the calling thread before the launch, so it reflects
        // exerciseList at call time. It keeps the same open exercises as getValidateWorkoutList.
        val listValidateWorkout = ArrayList<ValidateWorkout>()
        if (validateAll) {
            exerciseList.filter { !it.isCompleted && it.dateValidation.isNullOrEmpty() && it.dateCancelation.isNullOrEmpty() }.forEach { listValidateWorkout.add(ValidateWorkout(it.idExerciseDetail, true)) }
        }
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                trainingRepository.finishWorkout(listValidateWorkout, satisfaction)
            }
            // Any result other than Result.Success emits null.
            validationState.value = (result as? Result.Success)?.data
        }
    }

}
