/*
 * Registers four Koin factory definitions, each delegating to a factory lambda in this package, so
 * every request for one of these types builds a new instance.
 */
package app.di8

import app.home.viewmodel.HomeViewModel
import app.preferences.AccessCountPreferences
import app.preferences.DeviceTokenPreferences
import app.repository2.RegisterTokenRepository
import org.koin.dsl.module
import org.koin.core.module.Module

val module: Module = module {
    factory<AccessCountPreferences> { ContextPreferencesFactory(this, it) }
    factory<DeviceTokenPreferences> { ContextStorageFactory(this, it) }
    factory<RegisterTokenRepository> { SessionRepositoryFactory(this, it) }
    factory<HomeViewModel> { ViewModelDefinitionFactory(this, it) }
}
