/*
 * Creates CalendarViewModel for Koin, filling both constructor arguments from the scope by the
 * types its constructor declares.
 */
package app.di.viewmodel

import app.calendar.exercisedetails.CalendarViewModel

/***
 * RoutineViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object RoutineViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CalendarViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CalendarViewModel = CalendarViewModel(scope.get(), scope.get())
}
