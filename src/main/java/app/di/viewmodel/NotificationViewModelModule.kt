package app.di.viewmodel

import app.obsalin.viewmodel.SessionListViewModel

/***
 * NotificationViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object NotificationViewModelModule : Function2<zr.a_2, wr.a_2, SessionListViewModel> {
    /**
     * Only one dependency is resolved from the scope; the parameters are unused.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): SessionListViewModel = SessionListViewModel(
        scope.get(), // [ObsaLinRepository]
    )
}
