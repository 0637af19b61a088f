/*
 * Koin factory definition that builds a HealthTestRepository from the Context,
 * InfoMessagePreferences and HealthTestApi resolved in the calling scope. DiaryModule registers it
 * as a factory, so it runs on every request for the repository.
 */
package app.diary.di

import android.content.Context
import app.api2.HealthTestApi
import app.healthtest.HealthTestRepository
import app.preferences.InfoMessagePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryServiceFactory : Function2<Scope, ParametersHolder, HealthTestRepository> {
	override fun invoke(`$this$factory`: Scope, it: ParametersHolder): HealthTestRepository {
		// Each call builds a new repository, and the three lookups are repeated each time.
		return HealthTestRepository(
            `$this$factory`.get<Context>(Context::class, null, null),
            `$this$factory`.get<InfoMessagePreferences>(InfoMessagePreferences::class, null, null),
            `$this$factory`.get<HealthTestApi>(HealthTestApi::class, null, null)
        )
	}
}
