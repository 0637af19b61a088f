package app.diary.di

import app.healthtest.viewmodel.FitQuestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for FitQuestViewModel, which takes no dependencies.
 */
object DiaryEmptyViewModelCreator : Function2<Scope, ParametersHolder, FitQuestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): FitQuestViewModel {
		return FitQuestViewModel()
	}
}
