/*
 * Koin factory that builds AccessCountPreferences from one dependency the scope resolves by type.
 */
package app.di8

import app.preferences.AccessCountPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContextPreferencesFactory: (Scope, ParametersHolder) -> AccessCountPreferences =
    { scope, _ ->
        AccessCountPreferences(scope.get())
    }
