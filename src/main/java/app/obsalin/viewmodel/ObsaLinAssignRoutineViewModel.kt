/*
 * Decides what happens when the user picks a workout template. checkNewTrainingPlan reads the
 * workout resume on the IO dispatcher. A failed read leads straight to assigning the template,
 * while a successful read emits true on routineAssignedLiveData and leaves the choice to the
 * observer. confirmTrainingPlanChange performs the assignment and reports whether it succeeded on
 * planChangeLiveData.
 */
package app.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository.WorkoutResumeRepository
import app.repository2.SettingsRepository
import app.obsalin.ObsaLinRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class ObsaLinAssignRoutineViewModel(
  val settingsRepository: SettingsRepository,
  private val workoutResumeRepository: WorkoutResumeRepository,
  private val obsaLinRepository: ObsaLinRepository
) : ViewModel() {

  val routineAssignedLiveData = LiveEvent<Boolean>()
  val planChangeLiveData = LiveEvent<Boolean>()

  fun checkNewTrainingPlan(idWorkoutTemplate: Int) {
    viewModelScope.launch {
      val trainingStatus = withContext(Dispatchers.IO){
        workoutResumeRepository.getWorkoutResume()
      }

      // A Failure here means no resume could be loaded, so the template is assigned without
      // asking.
      when (trainingStatus) {
        is Result.Failure -> confirmTrainingPlanChange(idWorkoutTemplate) //sin entrenamientos, hay que guardar en el backend
        is Result.Success -> routineAssignedLiveData.value = true //con entrenamientos hechos con otra plantilla
      }
    }
  }

  fun confirmTrainingPlanChange(
    idWorkoutTemplate: Int
  ) {
    viewModelScope.launch {
      val isPlanChanged = withContext(Dispatchers.IO) {
        obsaLinRepository.assignNewRoutine(idWorkoutTemplate)
      }
      // Any Failure emits false; the value is set after withContext has returned to the launch
      // dispatcher.
      planChangeLiveData.value = isPlanChanged is Result.Success
     }

  }

}
