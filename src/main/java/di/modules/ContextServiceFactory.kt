/*
 * Supplies the Koin factory lambda that builds InfoMessagePreferences from the Context resolved in
 * the requesting scope, ignoring any passed parameters.
 */
package di.modules

import android.content.Context
import app.preferences.InfoMessagePreferences

object ContextServiceFactory {
    val contextFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> InfoMessagePreferences =
        { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
            InfoMessagePreferences(appContext=scope.get<Context>(Context::class, null, null))
        }
}
