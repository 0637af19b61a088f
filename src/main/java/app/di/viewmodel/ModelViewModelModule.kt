package app.di.viewmodel

import workout.viewmodel.HistoricalSessionsViewModel

/***
 * ModelViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ModelViewModelModule : Function2<zr.a_2, wr.a_2, HistoricalSessionsViewModel> {
    /**
     * Both arguments are resolved from the scope by type; the parameters are ignored.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): HistoricalSessionsViewModel =
        HistoricalSessionsViewModel(
            scope.get(), // [HistoricalSessionsRepository]
            scope.get() // [SettingsRepository].
        )
}
