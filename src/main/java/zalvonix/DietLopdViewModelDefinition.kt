package zalvonix

import diet3.DietLOPDViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DietLOPDViewModel from the diet repository and the settings repository, both resolved
 * from the Koin scope.
 */
object DietLopdViewModelDefinition : Function2<Scope, ParametersHolder, DietLOPDViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DietLOPDViewModel {
        return DietLOPDViewModel(dietRepository = scope.get(), settingsRepository = scope.get())
    }
}
