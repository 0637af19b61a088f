/*
 * Koin factory that builds DeviceTokenPreferences from one dependency the scope resolves by type.
 */
package app.di8

import app.preferences.DeviceTokenPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContextStorageFactory: (Scope, ParametersHolder) -> DeviceTokenPreferences =
    { scope, _ ->
        DeviceTokenPreferences(scope.get())
    }
