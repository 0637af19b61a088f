/*
 * Builds WorkoutDetailsViewModel for Koin from three scope lookups, each typed by the constructor
 * parameter it fills, so the scope needs a definition for all three types.
 */
package app.di.viewmodel

import workout.viewmodel.WorkoutDetailsViewModel

/***
 * PaymentViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object PaymentViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WorkoutDetailsViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WorkoutDetailsViewModel = WorkoutDetailsViewModel(
        scope.get(), // [SettingsRepository].
        scope.get(), // [TrainingRepository].
        scope.get() // [EditSeriesRepository].
    )
}
