/*
 * Creates TokenListPreferences from the context resolved in the Koin scope. The login repository
 * also takes this object as a dependency.
 */
package app.di6

import app.preferences.TokenListPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenListPreferencesFactory : Function2<Scope, ParametersHolder, TokenListPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenListPreferences {
        return TokenListPreferences(context = scope.get())
    }
}
