package app.di.viewmodel

import workout.viewmodel.WorkoutViewModel

/***
 * SessionViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object SessionViewModelModule : Function2<zr.a_2, wr.a_2, WorkoutViewModel> {
    /**
     * Two scope lookups in constructor order; the parameters are not used.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): WorkoutViewModel = WorkoutViewModel(
        scope.get(), // [SettingsRepository].
        scope.get(), // [TrainingRepository].
    )
}
