package app.di8

import app.preferences.AccessCountPreferences
import wr.ParametersHolder
import zr.Scope

/**
 * Resolves the single constructor argument from the scope; the definition parameters are ignored.
 */
internal val ContextPreferencesFactory: (Scope, ParametersHolder) -> AccessCountPreferences =
    { scope, _ ->
        AccessCountPreferences(scope.get())
    }
