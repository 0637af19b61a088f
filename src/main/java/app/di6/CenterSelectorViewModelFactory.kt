/*
 * Creates a SignUpSelectorCenterViewModel with no dependencies. It reads neither the scope nor the
 * parameters, and each call returns a new instance.
 */
package app.di6

import login.viewmodel.SignUpSelectorCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CenterSelectorViewModelFactory : Function2<Scope, ParametersHolder, SignUpSelectorCenterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpSelectorCenterViewModel {
        return SignUpSelectorCenterViewModel()
    }
}
