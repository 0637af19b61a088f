/*
 * Returns the workout resume result from the view model's repository unchanged.
 */
package diary.viewmodels

class TrainingPlanFetchCoroutine(val viewModel: TrainingPlanViewModel) {
    suspend operator fun invoke() = viewModel.workoutResumeRepository.getWorkoutResume()
}
