/*
 * Creates SelectedCenterPreferences from the context resolved in the Koin scope. This is the
 * preferences object that the centers and change-password repositories also receive.
 */
package app.di6

import app.preferences.SelectedCenterPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectedCenterPreferencesFactory : Function2<Scope, ParametersHolder, SelectedCenterPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectedCenterPreferences {
        return SelectedCenterPreferences(context = scope.get())
    }
}
