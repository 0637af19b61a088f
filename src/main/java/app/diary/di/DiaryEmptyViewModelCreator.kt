/*
 * Supplies the FitQuestViewModel constructor with three scope lookups, with the Android Context
 * first and the two repositories after it.
 */
package app.diary.di

import android.content.Context
import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.FitQuestViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for FitQuestViewModel, built from the context and the login and health-test repositories.
 */
object DiaryEmptyViewModelCreator : Function2<Scope, ParametersHolder, FitQuestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): FitQuestViewModel {
		// Koin throws at the first lookup whose type has no definition, so the view model is never
		// built with only some of its arguments.
		return FitQuestViewModel(
            `$this$viewModel`.get(Context::class, null, null),
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
