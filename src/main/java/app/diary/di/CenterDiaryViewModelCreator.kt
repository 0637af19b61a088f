/*
 * Koin view-model definition that builds a FlexibilityTestViewModel from the login, settings and
 * health-test repositories resolved in the calling scope, passed in that constructor order.
 */
package app.diary.di

import app.healthtest.viewmodel.FlexibilityTestViewModel
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CenterDiaryViewModelCreator : Function2<@ParameterName(
    name = "\$this\$viewModel"
) Scope, @ParameterName(
    name = "it"
) ParametersHolder, FlexibilityTestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): FlexibilityTestViewModel {
		// No qualifier or parameters are given, so each get takes the unnamed definition of its
		// type, and the ParametersHolder is not read.
		return FlexibilityTestViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(SettingsRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}

}
