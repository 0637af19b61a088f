/*
 * Builds a TermsConditionsViewModel from the context, the settings repository, the LOPD-acceptance
 * repository and a notification repository. Koin resolves all four when this runs.
 */
package app.di6

import login.viewmodel.TermsConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TermsConditionsViewModelFactory : Function2<Scope, ParametersHolder, TermsConditionsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsConditionsViewModel {
        return TermsConditionsViewModel(
            context = scope.get(),
            settingsRepository = scope.get(),
            acceptLopdRepository = scope.get(),
            notificationRepository = scope.get()
        )
    }
}
