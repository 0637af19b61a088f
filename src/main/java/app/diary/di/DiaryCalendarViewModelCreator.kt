/*
 * Koin view-model definition that builds a NutritionalAnalysisViewModel from just the login and
 * health-test repositories, each resolved from the calling scope without a qualifier.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.NutritionalAnalysisViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryCalendarViewModelCreator : Function2<Scope, ParametersHolder, NutritionalAnalysisViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): NutritionalAnalysisViewModel {
		// The ParametersHolder argument is not read.
		return NutritionalAnalysisViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}

}
