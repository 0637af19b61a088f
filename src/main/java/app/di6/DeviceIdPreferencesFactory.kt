/*
 * Creates DeviceIdPreferences around the context resolved from the Koin scope. Nothing from the
 * passed parameters is used.
 */
package app.di6

import app.preferences.DeviceIdPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceIdPreferencesFactory : Function2<Scope, ParametersHolder, DeviceIdPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceIdPreferences {
        return DeviceIdPreferences(context = scope.get())
    }
}
