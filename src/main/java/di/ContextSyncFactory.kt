/*
 * Builds the external app repository from the Context, the login repository and the external app
 * API. The API is imported under an alias of ExternalAppService, and injection parameters are
 * ignored.
 */
package di

import android.content.Context
import app.api2.ExternalAppService as ExternalAppApi
import app.repository2.ExternalAppRepository
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSyncFactory : (Scope, ParametersHolder) -> ExternalAppRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExternalAppRepository(
        scope.get() as Context, scope.get() as LoginRepository,
        scope.get() as ExternalAppApi
    )
}
