/*
 * Builds an AccountSelectorViewModel for Koin from the login, settings and centers repositories
 * resolved in the scope. The passed parameters are never read.
 */
package app.di6

import login.viewmodel.AccountSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSelectorViewModelFactory : Function2<Scope, ParametersHolder, AccountSelectorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountSelectorViewModel {
        return AccountSelectorViewModel(
            loginRepository = scope.get(),
            settingsRepository = scope.get(),
            centersRepository = scope.get()
        )
    }
}
