/*
 * Creates HistoricalSessionsRepository for Koin from three scope lookups; each untyped get() takes
 * whatever type the repository's constructor declares at its position.
 */
package app.di.viewmodel

import app.calendar.HistoricalSessionsRepository

/***
 * DietFactoryModule
 *
 *  factory module using constructor injection
 */
internal object DietFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, HistoricalSessionsRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): HistoricalSessionsRepository = HistoricalSessionsRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
