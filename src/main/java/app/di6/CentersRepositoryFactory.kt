/*
 * Assembles a CentersRepository from six dependencies resolved in the Koin scope: the context, the
 * centers API, the login and selected-center preferences, and the login and settings repositories.
 * Koin throws if any of them lacks a definition.
 */
package app.di6

import app.repository2.CentersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CentersRepositoryFactory : Function2<Scope, ParametersHolder, CentersRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CentersRepository {
        return CentersRepository(
            context = scope.get(),
            centersApi = scope.get(),
            loginPreferences = scope.get(),
            selectedCenterPreferences = scope.get(),
            loginRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
