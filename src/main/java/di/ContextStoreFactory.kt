/*
 * Builds the account selector repository from the Context, the token list preferences and the
 * login API. Both view model factories in this package receive it as a dependency.
 */
package di

import android.content.Context
import app.api2.LoginApi
import app.accountselector.AccountSelectorRepository
import app.preferences.TokenListPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextStoreFactory : (Scope, ParametersHolder) -> AccountSelectorRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AccountSelectorRepository(
        scope.get() as Context, scope.get() as TokenListPreferences,
        scope.get() as LoginApi
    )
}
