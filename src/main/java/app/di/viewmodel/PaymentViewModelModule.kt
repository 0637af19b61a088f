package app.di.viewmodel

import workout.viewmodel.WorkoutDetailsViewModel

/***
 * PaymentViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object PaymentViewModelModule : Function2<zr.a_2, wr.a_2, WorkoutDetailsViewModel> {
    /**
     * Three scope lookups in constructor order; the parameters are ignored.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): WorkoutDetailsViewModel = WorkoutDetailsViewModel(
        scope.get(), // [SettingsRepository].
        scope.get(), // [TrainingRepository].
        scope.get() // [EditSeriesRepository].
    )
}
