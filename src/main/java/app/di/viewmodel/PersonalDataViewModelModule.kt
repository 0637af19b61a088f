/*
 * Creates SessionsTrainingViewModel for Koin; its three constructor arguments are resolved from
 * the scope, each by the type the constructor declares at that position.
 */
package app.di.viewmodel

import workout.viewmodel.SessionsTrainingViewModel

/***
 * PersonalDataViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object PersonalDataViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SessionsTrainingViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SessionsTrainingViewModel = SessionsTrainingViewModel(scope.get(), scope.get(), scope.get())
}
