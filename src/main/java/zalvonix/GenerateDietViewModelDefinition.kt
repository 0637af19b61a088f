package zalvonix

import diet3.GenerateDietViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a GenerateDietViewModel from the settings, diet and current-weight repositories. All
 * three are resolved on every creation, and Koin throws if any of them is not registered.
 */
object GenerateDietViewModelDefinition : Function2<Scope, ParametersHolder, GenerateDietViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): GenerateDietViewModel {
        return GenerateDietViewModel(
            settingsRepository = scope.get(),
            dietRepository = scope.get(),
            currentWeightRepository = scope.get()
        )
    }
}
