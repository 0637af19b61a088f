/*
 * Builds the concrete LoginViewModelImpl from the context and the login, settings and centers
 * repositories. The factory returns the implementation type, so Koin registers it under that type.
 */
package app.di6

import login.viewmodel.LoginViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelFactory : Function2<Scope, ParametersHolder, LoginViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModelImpl {
        return LoginViewModelImpl(
            context = scope.get(),
            loginRepository = scope.get(),
            settingsRepository = scope.get(),
            centersRepository = scope.get()
        )
    }
}
