/*
 * Shares one repository and one boolean result stream between AddExerciseJob and
 * ReplaceExerciseJob.
 */
package workout.viewmodel

import androidx.lifecycle.ViewModel
import app.calendar.AddReplaceExerciseRepository
import app.format.LiveEvent

class AddOrReplaceExerciseDetailViewModel(val addOrReplaceExerciseRepository: AddReplaceExerciseRepository) :
    ViewModel() {
    val resultLiveData: LiveEvent<Boolean> = LiveEvent()
}
