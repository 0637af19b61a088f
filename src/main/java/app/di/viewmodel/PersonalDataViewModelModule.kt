package app.di.viewmodel

import workout.viewmodel.SessionsTrainingViewModel

/***
 * PersonalDataViewModelModule
 *
 *  viewModel module using constructor injection
 */
internal object PersonalDataViewModelModule : Function2<zr.a_2, wr.a_2, SessionsTrainingViewModel> {
    /**
     * Three dependencies resolved by type from the scope, in constructor order.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): SessionsTrainingViewModel = SessionsTrainingViewModel(scope.get(), scope.get(), scope.get())
}
