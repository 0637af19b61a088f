/*
 * Creates a RegisterViewModel whose only dependency is the sign-up repository. That repository is
 * resolved from the Koin scope by type.
 */
package app.di6

import login.viewmodel.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterViewModelFactory : Function2<Scope, ParametersHolder, RegisterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterViewModel {
        return RegisterViewModel(signUpRepository = scope.get())
    }
}
