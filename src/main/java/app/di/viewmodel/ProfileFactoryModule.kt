/*
 * Builds CalendarRepository for Koin, resolving its three constructor arguments from the scope by
 * the parameter type at each position.
 */
package app.di.viewmodel

import app.calendar.CalendarRepository

/***
 * ProfileFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ProfileFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CalendarRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): CalendarRepository = CalendarRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
