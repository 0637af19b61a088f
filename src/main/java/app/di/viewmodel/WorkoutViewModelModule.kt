/*
 * Creates RegisterActivityInCalendarViewModel for Koin, resolving both constructor arguments from
 * the scope; since get() infers each type from the constructor, no type names appear in the call.
 */
package app.di.viewmodel

import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel

/***
 * WorkoutViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object WorkoutViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RegisterActivityInCalendarViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): RegisterActivityInCalendarViewModel = RegisterActivityInCalendarViewModel(
        scope.get(), // [SettingsRepository]
        scope.get() // [CalendarRepository]
    )
}
