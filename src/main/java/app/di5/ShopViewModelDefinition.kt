/*
 * Builds a SettingsViewModel with its settings repository resolved from the Koin scope;
 * AppModuleInit registers it as a view model.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qr.SettingsViewModel

object ShopViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            settingsRepository = p1.get()
        )
    }
}
