/*
 * Declares one Koin module that wires the settings screens. Repositories and preferences are
 * registered as factories, so each injection gets a fresh instance. View models are registered
 * through viewModel, so they are created and kept for the lifetime of their owner. Every
 * constructor argument is resolved with get(), so each requested type must be provided by this or
 * another loaded module by the time it is first resolved.
 */
package settings

import app.preferences.BasculeConfigPreferences
import app.preferences.VersionPreferences
import app.repositories.BasculeConfigProvider
import app.repository2.ChangeLanguageRepository
import app.repository2.ChangePasswordRepository
import app.repository2.DataDownloadRepository
import app.repository2.NotificationNoticesSettingsRepository
import app.repository2.PersonalDataRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.viewmodel.AssistantConfigViewModel
import settings.viewmodel.BasculeConfigViewModel
import settings.viewmodel.ChangeLanguageViewModel
import settings.viewmodel.DataAccessSettingsViewModel
import settings.viewmodel.DataDownloadSettingsViewModel
import settings.viewmodel.DeleteAccountViewModel
import settings.viewmodel.NotificationNoticesSettingsViewModel
import settings.viewmodel.PersonalInformationSettingsViewModel
import settings.viewmodel.SettingsViewModel

/** The settings screens' repositories and view models (no other module holds them). */
object SettingsModules {

    val settingsModule = module {
        factory { VersionPreferences(get()) }
        // CheckPropertyPermissionRepository and DeleteAccountRepository have no import, so they
        // resolve from this same package, settings.
        factory { CheckPropertyPermissionRepository(get(), get(), get()) }
        factory { DeleteAccountRepository(get(), get()) }
        factory { ChangeLanguageRepository(get(), get(), get(), get(), get()) }
        factory { NotificationNoticesSettingsRepository(get(), get(), get(), get()) }
        factory { PersonalDataRepository(get(), get(), get(), get()) }
        factory { DataDownloadRepository(get(), get(), get()) }
        factory { BasculeConfigProvider(get(), get(), get(), get()) }
        factory { BasculeConfigPreferences(get()) }
        factory { ChangePasswordRepository(get(), get(), get(), get(), get()) }

        // get() resolves each argument by its parameter type, so the number of calls must match
        // the constructor. A type with no definition fails when the view model is first requested,
        // not when the module is loaded.
        viewModel { SettingsViewModel(get(), get(), get(), get()) }
        viewModel { AssistantConfigViewModel(get(), get()) }
        viewModel { BasculeConfigViewModel(get(), get()) }
        viewModel { ChangeLanguageViewModel(get(), get(), get()) }
        viewModel { DataAccessSettingsViewModel(get()) }
        viewModel { DataDownloadSettingsViewModel(get()) }
        viewModel { DeleteAccountViewModel(get(), get()) }
        viewModel { NotificationNoticesSettingsViewModel(get(), get(), get()) }
        viewModel { PersonalInformationSettingsViewModel(get(), get(), get()) }
    }
}
