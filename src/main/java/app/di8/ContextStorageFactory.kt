package app.di8

import app.preferences.DeviceTokenPreferences
import wr.ParametersHolder
import zr.Scope

/**
 * Builds DeviceTokenPreferences from one scope-resolved argument; parameters are unused.
 */
internal val ContextStorageFactory: (Scope, ParametersHolder) -> DeviceTokenPreferences =
    { scope, _ ->
        DeviceTokenPreferences(scope.get())
    }
