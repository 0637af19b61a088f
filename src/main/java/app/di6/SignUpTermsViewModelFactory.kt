package app.di6

import login.viewmodel.SignUpTermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This resolves the login, centers, logout and sign-up repositories. The logout repository must be
 * registered in some loaded module.
 */
object SignUpTermsViewModelFactory : Function2<Scope, ParametersHolder, SignUpTermsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpTermsViewModel {
        return SignUpTermsViewModel(
            loginRepository = scope.get(),
            centersRepository = scope.get(),
            logoutRepository = scope.get(),
            signUpRepository = scope.get()
        )
    }
}
