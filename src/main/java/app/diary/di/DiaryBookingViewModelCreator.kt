/*
 * Koin view-model definition that builds a CooperTestViewModel from the login, settings and
 * health-test repositories, resolved from the calling scope in that constructor order.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.CooperTestViewModel
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryBookingViewModelCreator : Function2<Scope, ParametersHolder, CooperTestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): CooperTestViewModel {
		// Parameters supplied at injection time are not read, so only scope lookups feed the
		// constructor.
		return CooperTestViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(SettingsRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}

}
