/*
 * Builds HistoricalSessionsViewModel for Koin; both constructor arguments are looked up in the
 * scope, so definitions for both types must be reachable there before the view model is requested.
 */
package app.di.viewmodel

import workout.viewmodel.HistoricalSessionsViewModel

/***
 * ModelViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ModelViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, HistoricalSessionsViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): HistoricalSessionsViewModel =
        HistoricalSessionsViewModel(
            scope.get(), // [HistoricalSessionsRepository]
            scope.get() // [SettingsRepository].
        )
}
