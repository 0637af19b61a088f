/*
 * Creates a ResetPasswordViewModel from the context and the reset-password repository, both
 * resolved from the Koin scope. Each call produces a new view model.
 */
package app.di6

import login.viewmodel.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPasswordViewModelFactory : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordViewModel {
        return ResetPasswordViewModel(
            context = scope.get(),
            resetPasswordRepository = scope.get(),
        )
    }
}
