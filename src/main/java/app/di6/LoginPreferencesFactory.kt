/*
 * Creates LoginPreferences from the context resolved in the Koin scope. The passed parameters are
 * ignored entirely.
 */
package app.di6

import app.preferences.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginPreferencesFactory : Function2<Scope, ParametersHolder, LoginPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginPreferences {
        return LoginPreferences(context = scope.get())
    }
}
