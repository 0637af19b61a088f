/*
 * Koin view-model definition that builds a HealthTestViewModel from the login and health-test
 * repositories resolved in the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.HealthTestViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryMonthViewModelCreator : Function2<Scope, ParametersHolder, HealthTestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): HealthTestViewModel {
		// The ParametersHolder is not read, and the argument order follows the constructor.
		return HealthTestViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}

}
