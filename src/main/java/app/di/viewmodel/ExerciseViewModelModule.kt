/*
 * Builds CalendarExerciseDetailsViewModel for Koin from two scoped dependencies.
 */
package app.di.viewmodel

import app.calendar.exercisedetails.CalendarExerciseDetailsViewModel

/***
 * ExerciseViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object ExerciseViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CalendarExerciseDetailsViewModel> {
    /**
     * The two get() calls resolve whatever types the constructor declares; if either has no Koin
     * definition in this scope, creating the view model throws.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CalendarExerciseDetailsViewModel =
        CalendarExerciseDetailsViewModel(
            scope.get(), // [SettingsRepository]
            scope.get() // [TrainingRepository]
        )
}
