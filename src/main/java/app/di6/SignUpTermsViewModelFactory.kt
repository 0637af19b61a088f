/*
 * Builds a SignUpTermsConditionsViewModel from four repositories: login, centers, logout and
 * sign-up. The logout one is passed as logoutRepositoryImpl, and Koin finds it by that parameter's
 * declared type.
 */
package app.di6

import login.viewmodel.SignUpTermsConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpTermsViewModelFactory : Function2<Scope, ParametersHolder, SignUpTermsConditionsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpTermsConditionsViewModel {
        return SignUpTermsConditionsViewModel(
            loginRepository = scope.get(),
            centersRepository = scope.get(),
            logoutRepositoryImpl = scope.get(),
            signUpRepository = scope.get()
        )
    }
}
