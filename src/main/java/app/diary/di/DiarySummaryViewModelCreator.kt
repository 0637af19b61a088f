/*
 * Koin view-model definition that returns a new TracingViewModel built from the login and
 * health-test repositories of the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.TracingViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiarySummaryViewModelCreator : Function2<Scope, ParametersHolder, TracingViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): TracingViewModel {
		// Injection parameters are not used.
		return TracingViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
