/*
 * Module-internal Koin view-model definition for HealthTestStateViewModel. It needs only the
 * health-test repository, resolved from the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.HealthTestStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiaryRepositoryViewModelCreator : Function2<Scope, ParametersHolder, HealthTestStateViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): HealthTestStateViewModel {
		return HealthTestStateViewModel(
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}

}
