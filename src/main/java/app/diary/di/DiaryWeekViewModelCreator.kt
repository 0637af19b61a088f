/*
 * Resolves the two repositories from the Koin scope in constructor order and returns a new
 * TorronoViewModel. The injection parameters are not used.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.TorronoViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TorronoViewModel; needs login and health-test repositories.
 */
object DiaryWeekViewModelCreator : Function2<Scope, ParametersHolder, TorronoViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): TorronoViewModel {
		return TorronoViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
