/*
 * Builds the options menu repository from the Context, the options menu API and the settings
 * repository. Each is looked up in the resolving scope when invoked.
 */
package di

import android.content.Context
import app.api2.OptionsMenuApi
import app.repository2.OptionsMenuRepository
import app.repository2.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceFactory : (Scope, ParametersHolder) -> OptionsMenuRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OptionsMenuRepository(
        scope.get() as Context, scope.get() as OptionsMenuApi,
        scope.get() as SettingsRepository
    )
}
