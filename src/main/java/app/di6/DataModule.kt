package app.di6

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.TokenListPreferences
import app.repository2.CentersRepository
import app.repository2.ChangePasswordRepository
import app.repository2.LoginRepository
import app.repository2.LopdRepository
import app.repository2.ResetPasswordRepository
import app.repository2.SettingsRepository
import app.signup.SignUpRepository
import login.viewmodel.AccountSelectorViewModel
import login.viewmodel.CenterSelectorViewModel
import login.viewmodel.CountryPhoneCodeViewModel
import login.viewmodel.CreateNewPasswordViewModel
import login.viewmodel.LoginViewModelImpl
import login.viewmodel.RegisterViewModel
import login.viewmodel.ResetPasswordViewModel
import login.viewmodel.SelectorCenterViewModel
import login.viewmodel.SignUpTermsViewModel
import login.viewmodel.TermsConditionsViewModel
import login.viewmodel.VerifyViewModel

/**
 * Koin module registering the repositories, preferences and view models.
 */
val DataModule = module {
    factory { LoginRepository() }
    factory { SettingsRepository() }
    factory { CentersRepository() }
    factory { ResetPasswordRepository() }
    factory { ChangePasswordRepository() }
    factory { LopdRepository() }
    // Each get() is resolved by type from this module or another loaded one, so the three
    // constructor types must each have exactly one matching definition.
    factory { SignUpRepository(get(), get(), get()) }

    factory { LoginPreferences(get()) }
    // Passes the object itself as the definition lambda, so SettingsPreferences is rebuilt on
    // every injection like the other factories here.
    factory(definition = ContextServiceFactory)
    factory { SelectedCenterPreferences(get()) }
    factory { DeviceIdPreferences(get()) }
    factory { TokenListPreferences(get()) }

    // View models are scoped to their owner, while the repositories and preferences they receive
    // are new instances per injection, so no state is shared through them.
    viewModel { LoginViewModelImpl(get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get(), get()) }
    viewModel { SelectorCenterViewModel(get()) }
    viewModel { TermsConditionsViewModel(get(), get()) }
    viewModel { CreateNewPasswordViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { SignUpTermsViewModel(get()) }
    viewModel { VerifyViewModel() }
    viewModel { CenterSelectorViewModel() }
    viewModel { AccountSelectorViewModel() }
    viewModel { CountryPhoneCodeViewModel() }
}
