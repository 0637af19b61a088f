/*
 * Builds a LopdRepository from the context, the acceptLopdApi client and the login preferences.
 * Each is resolved from the Koin scope when invoked.
 */
package app.di6

import app.repository2.LopdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LopdRepositoryFactory : Function2<Scope, ParametersHolder, LopdRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LopdRepository {
        return LopdRepository(context = scope.get(), acceptLopdApi = scope.get(), loginPreferences = scope.get())
    }
}
