package app.di.viewmodel

import app.calendar.exercisedetails.CalendarExerciseDetailsViewModel

/***
 * ExerciseViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object ExerciseViewModelModule : Function2<zr.a_2, wr.a_2, CalendarExerciseDetailsViewModel> {
    /**
     * Scope lookups follow constructor order; swapping them changes which type each resolves to.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): CalendarExerciseDetailsViewModel =
        CalendarExerciseDetailsViewModel(
            scope.get(), // [SettingsRepository]
            scope.get() // [TrainingRepository]
        )
}
