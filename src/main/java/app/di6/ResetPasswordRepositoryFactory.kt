/*
 * Builds a ResetPasswordRepository from the context and the reset-password API, both resolved from
 * the Koin scope. The passed parameters stay unused.
 */
package app.di6

import app.repository2.ResetPasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPasswordRepositoryFactory : Function2<Scope, ParametersHolder, ResetPasswordRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordRepository {
        return ResetPasswordRepository(context = scope.get(), resetPasswordApi = scope.get())
    }
}
