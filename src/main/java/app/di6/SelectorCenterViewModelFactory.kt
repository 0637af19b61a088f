/*
 * Builds a SelectorCenterViewModel from the context, the centers repository and the settings
 * repository. Koin resolves each by its declared type, and Koin throws if any of them lacks a
 * definition.
 */
package app.di6

import login.viewmodel.SelectorCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectorCenterViewModelFactory : Function2<Scope, ParametersHolder, SelectorCenterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectorCenterViewModel {
        return SelectorCenterViewModel(
            context = scope.get(),
            centersRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
