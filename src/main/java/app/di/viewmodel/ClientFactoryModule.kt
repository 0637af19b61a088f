/*
 * Supplies EditSeriesRepository to Koin as a (Scope, ParametersHolder) function, filling its three
 * constructor arguments by type from the scope and building a new instance on every invocation.
 */
package app.di.viewmodel

import app.calendar.EditSeriesRepository

/***
 * ClientFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ClientFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EditSeriesRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): EditSeriesRepository = EditSeriesRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
