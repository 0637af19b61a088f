/*
 * Declared with factory, so every injection builds a new LaunchViewModel instead of sharing one.
 */
package di.profile

import org.koin.core.module.Module
import org.koin.dsl.module
import launch.viewmodel.LaunchViewModel
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.LogoutRepository
import app.repository2.SettingsRepository

// Registers LaunchViewModel with its four repository dependencies
val profileModule: Module = module {
    // Each get resolves by type, so a missing repository definition fails when the view model is
    // created.
    factory {
            LaunchViewModel(
                get<LoginRepository>(),
                get<CentersRepository>(),
                get<SettingsRepository>(),
                get<LogoutRepository>()
            )
    }
}
