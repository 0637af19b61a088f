/*
 * Creates SessionListViewModel for Koin, passing the one dependency looked up in the scope by its
 * constructor type; each invocation returns a new instance.
 */
package app.di.viewmodel

import app.obsalin.viewmodel.SessionListViewModel

/***
 * NotificationViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object NotificationViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SessionListViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): SessionListViewModel = SessionListViewModel(
        scope.get(), // [ObsaLinRepository]
    )
}
