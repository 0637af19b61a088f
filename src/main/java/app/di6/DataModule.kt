/*
 * Registers the app's repositories, preferences and view models with Koin. Each get() inside a
 * definition is resolved by type from the container at the time an instance is requested.
 */
package app.di6

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.TokenListPreferences
import app.repository2.LogoutRepository

/**
 * Koin module registering the repositories, preferences and view models.
 */
val DataModule = module {
    // Factory definitions build a new instance on each request rather than sharing one.
    factory(definition = LoginRepositoryFactory)
    factory(definition = SettingsRepositoryFactory)
    factory(definition = CentersRepositoryFactory)
    factory(definition = ResetPasswordRepositoryFactory)
    factory(definition = ChangePasswordRepositoryFactory)
    factory(definition = LopdRepositoryFactory)
    // All seven constructor arguments are resolved by type from the container.
    factory { LogoutRepository(get(), get(), get(), get(), get(), get(), get()) }
    factory(definition = SignUpRepositoryFactory)

    factory { LoginPreferences(get()) }
    // Supplies SettingsPreferences, built from the Context found in the scope.
    factory(definition = ContextServiceFactory)
    factory { SelectedCenterPreferences(get()) }
    factory { DeviceIdPreferences(get()) }
    factory { TokenListPreferences(get()) }

    // viewModel definitions tie each instance to the lifecycle of the ViewModelStore owner that
    // requests it.
    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = ResetPasswordViewModelFactory)
    viewModel(definition = SelectorCenterViewModelFactory)
    viewModel(definition = TermsConditionsViewModelFactory)
    viewModel(definition = CreateNewPasswordViewModelFactory)
    viewModel(definition = RegisterViewModelFactory)
    viewModel(definition = SignUpTermsViewModelFactory)
    viewModel(definition = VerifyViewModelFactory)
    viewModel(definition = CenterSelectorViewModelFactory)
    viewModel(definition = AccountSelectorViewModelFactory)
    viewModel(definition = CountryPhoneCodeViewModelFactory)
}
