/*
 * Holds the repositories and the save-outcome event that the add and replace step extensions use.
 */
package workout.viewmodel

import androidx.lifecycle.ViewModel
import app.calendar.AddReplaceExerciseRepository
import app.format.LiveEvent
import app.repository2.SettingsRepository

class AddOrReplaceSportActivityViewModel(
    val settingsRepository: SettingsRepository,
    val addOrReplaceRepository: AddReplaceExerciseRepository
) : ViewModel() {

    /**
     * Each add or replace step posts its Boolean outcome here.
     */
    val saveResult: LiveEvent<Boolean> = LiveEvent()

}
