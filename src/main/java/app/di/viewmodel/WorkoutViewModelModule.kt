package app.di.viewmodel

import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel

/***
 * WorkoutViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object WorkoutViewModelModule : Function2<zr.a_2, wr.a_2, RegisterActivityInCalendarViewModel> {
    /**
     * Both arguments come from the scope in constructor order; the parameters are not read.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): RegisterActivityInCalendarViewModel = RegisterActivityInCalendarViewModel(
        scope.get(), // [SettingsRepository]
        scope.get() // [CalendarRepository]
    )
}
