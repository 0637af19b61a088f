package zalvonix

import diet3.DietViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DietViewModel from the settings repository, passed as settings, and the diet
 * repository, both resolved through Koin.
 */
object DietViewModelDefinition : Function2<Scope, ParametersHolder, DietViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DietViewModel {
        return DietViewModel(settings = scope.get(), dietRepository = scope.get())
    }
}
