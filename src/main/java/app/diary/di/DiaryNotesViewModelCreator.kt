/*
 * Koin view-model definition that returns a new BloodPressureTestViewModel wired to the login and
 * health-test repositories of the calling scope.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.BloodPressureTestViewModel
import app.repository2.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryNotesViewModelCreator : Function2<Scope, ParametersHolder, BloodPressureTestViewModel> {
	override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): BloodPressureTestViewModel {
		// Injection parameters are not used, so both arguments come from unqualified scope
		// lookups.
		return BloodPressureTestViewModel(
            `$this$viewModel`.get(LoginRepository::class, null, null),
            `$this$viewModel`.get(HealthTestRepository::class, null, null)
        )
	}
}
