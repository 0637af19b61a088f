/*
 * Creates a DietRepository from the context and the diet API, both resolved from the Koin scope.
 * DiModule registers it as a factory, so each injection gets a new repository.
 */
package zalvonix

import app.repository2.DietRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceDefinition : Function2<Scope, ParametersHolder, DietRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DietRepository {
        return DietRepository(context = scope.get(), dietApi = scope.get())
    }
}
