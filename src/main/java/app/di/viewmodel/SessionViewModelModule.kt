/*
 * Creates WorkoutViewModel for Koin, passing the two dependencies resolved from the scope by the
 * constructor's parameter types; a fresh instance is built on each invoke.
 */
package app.di.viewmodel

import workout.viewmodel.WorkoutViewModel

/***
 * SessionViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object SessionViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WorkoutViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WorkoutViewModel = WorkoutViewModel(
        scope.get(), // [SettingsRepository].
        scope.get(), // [TrainingRepository].
    )
}
