package app.di.viewmodel

import app.calendar.exercisedetails.CalendarViewModel

/***
 * RoutineViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object RoutineViewModelModule : Function2<zr.a_2, wr.a_2, CalendarViewModel> {
    /**
     * Two dependencies resolved by type from the scope, in constructor order.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): CalendarViewModel = CalendarViewModel(scope.get(), scope.get())
}
