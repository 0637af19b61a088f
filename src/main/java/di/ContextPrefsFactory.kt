/*
 * Builds a new CenterLocalPreferences from the scope's Android Context on each call, ignoring
 * injection parameters.
 */
package di

import android.content.Context
import app.preferences.CenterLocalPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextPrefsFactory : (Scope, ParametersHolder) -> CenterLocalPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CenterLocalPreferences(scope.get() as Context)
}
