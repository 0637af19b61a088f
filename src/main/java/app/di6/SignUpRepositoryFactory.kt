/*
 * Builds the app.signup SignUpRepository from the context and the sign-up API, both resolved in
 * the Koin scope. Parameters are ignored.
 */
package app.di6

import app.signup.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpRepositoryFactory : Function2<Scope, ParametersHolder, SignUpRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpRepository {
        return SignUpRepository(context = scope.get(), signUpApi = scope.get())
    }
}
