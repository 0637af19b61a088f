/*
 * Builds CenterViewModel from eight repositories pulled from the Koin scope. Four of them come
 * from factories in appModule. The object is internal, so only code in this module can reference
 * it.
 */
package di

import app.accountselector.AccountSelectorRepository
import app.repository2.CentersRepository
import app.repository2.ContactDetailsCenterRepositoryImpl as ContactDetailsCenterRepository
import app.repository2.ExternalAppRepository
import app.repository2.LoginRepository
import app.repository2.OptionsMenuRepository
import app.repository2.SettingsRepository
import app.repository2.VirtualRepositoryImpl as VirtualRepository
import center.viewmodel.CenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : (Scope, ParametersHolder) -> CenterViewModel {
    /**
     * Arguments follow the constructor's parameter order. The two aliased imports make these
     * lookups ask for the concrete Impl types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CenterViewModel(
        scope.get() as SettingsRepository, scope.get() as LoginRepository,
        scope.get() as CentersRepository, scope.get() as OptionsMenuRepository,
        scope.get() as ContactDetailsCenterRepository,
        scope.get() as ExternalAppRepository, scope.get() as VirtualRepository,
        scope.get() as AccountSelectorRepository
    )
}
