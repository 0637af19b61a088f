/*
 * Fetches the observations for one exercise, keyed by exercise.idExerciseDetail, on the IO
 * dispatcher and posts them to the view model's messageEvent, sending null instead when the
 * repository returns a failure.
 */
package app.calendar.exercisedetails

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

fun RegisterActivityInCalendarViewModel.getObservationsInCalendarRegister(exercise: Exercise) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            calendarRepository.getObservationsInCalendarRegister(exercise.idExerciseDetail)
        }
        messageEvent.value = when (result) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }
}
