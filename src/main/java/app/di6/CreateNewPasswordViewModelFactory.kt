/*
 * Builds a CreateNewPasswordViewModel from a change-password repository and the settings
 * repository. Koin resolves each by the type its constructor parameter declares, not by name.
 */
package app.di6

import login.viewmodel.CreateNewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateNewPasswordViewModelFactory : Function2<Scope, ParametersHolder, CreateNewPasswordViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateNewPasswordViewModel {
        return CreateNewPasswordViewModel(changePasswordRepository = scope.get(), settingsRepository = scope.get())
    }
}
