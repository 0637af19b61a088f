/*
 * Koin view-model definition that builds a ParQViewModel from the login and health-test
 * repositories looked up in the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.ParQViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryHistoryViewModelCreator : Function2<Scope, ParametersHolder, ParQViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): ParQViewModel {
		// The ParametersHolder is not read.
		return ParQViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
