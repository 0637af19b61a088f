package app.di6

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.SettingsPreferences

/**
 * Koin definition that builds [SettingsPreferences] from the [Context] held by the scope.
 *
 * @param scope scope the context is read from
 * @param params definition parameters, not used
 * @return the created preferences
 */
internal object ContextServiceFactory : (Scope, ParametersHolder) -> SettingsPreferences {
    /**
     * The Context must already be registered in the Koin graph, normally through androidContext;
     * otherwise resolution fails at the first request.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SettingsPreferences(scope.get(Context::class))
}
