/*
 * Assembles a LoginRepository from the context, the login API, the token-list preferences and the
 * login preferences. All four are resolved from the Koin scope on each call.
 */
package app.di6

import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginRepositoryFactory : Function2<Scope, ParametersHolder, LoginRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginRepository {
        return LoginRepository(
            context = scope.get(),
            loginApi = scope.get(),
            tokenListPreferences = scope.get(),
            loginPreferences = scope.get()
        )
    }
}
