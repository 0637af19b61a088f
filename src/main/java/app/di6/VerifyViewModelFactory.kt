/*
 * Builds a VerifyViewModel from the settings and sign-up repositories. The factory is internal, so
 * only this module can reference it.
 */
package app.di6

import login.viewmodel.VerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyViewModelFactory : Function2<Scope, ParametersHolder, VerifyViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VerifyViewModel {
        return VerifyViewModel(settingsRepository = scope.get(), signUpRepository = scope.get())
    }
}
