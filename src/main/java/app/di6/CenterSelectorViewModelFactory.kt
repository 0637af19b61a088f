package app.di6

import login.viewmodel.CenterSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It has no dependencies, so scope and params are unused.
 */
object CenterSelectorViewModelFactory : Function2<Scope, ParametersHolder, CenterSelectorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CenterSelectorViewModel {
        return CenterSelectorViewModel()
    }
}
