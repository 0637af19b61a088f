/*
 * Builds the account selector view model from four repositories, each looked up in the resolving
 * Koin scope at call time. The ParametersHolder is ignored, so callers cannot pass values in.
 */
package di

import app.accountselector.AccountSelectorRepository
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import center.viewmodel.AccountSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CenterViewModelFactory : (Scope, ParametersHolder) -> AccountSelectorViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AccountSelectorViewModel(
        scope.get() as LoginRepository,
        scope.get() as CentersRepository,
        scope.get() as SettingsRepository,
        scope.get() as AccountSelectorRepository
    )
}
