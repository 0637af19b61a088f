package app.di6

import app.repository2.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Five dependencies are resolved, including BraveVanPreferences, which must be
 * registered in some loaded module.
 */
object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepository {
        return SettingsRepository(
            context = scope.get(),
            settingApi = scope.get(),
            loginPreferences = scope.get(),
            settingsPreferences = scope.get(),
            braveVanPreferences = scope.get()
        )
    }
}
