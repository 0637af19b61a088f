/*
 * Module-internal Koin view-model definition that builds a VO2TestViewModel from the login and
 * health-test repositories resolved in the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.VO2TestViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiaryPlanViewModelCreator : Function2<Scope, ParametersHolder, VO2TestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): VO2TestViewModel {
		// The ParametersHolder is not read.
		return VO2TestViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
