/*
 * Registers a Koin module with two repositories declared as factories and four view models, each
 * built by resolving its constructor dependencies from the container through get(). The two
 * repositories are also injected into the view models in this module, so whatever the container
 * provides for contexts, APIs and preferences flows through them into the view models.
 */
package app.di.modules

import android.content.Context
import androidx.fragment.app.Fragment
import app.profile.avatar.ChangeProfileAvatarRepository
import app.repositories.HealthGraphicsPermissionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.profile.photo2.FitPermissionViewModel
import app.profile.photo2.ProfileProgressViewModel
import app.profile.photo2.ProfileSettingsViewModel
import app.profile.photo2.SaveProfilePhotoViewModel

val notificationsModule = module {

    // A factory builds a new instance on every resolution, so the view models that receive this
    // repository never share one.
    factory {
        HealthGraphicsPermissionRepository(
            context = get<Context>(),
            healthGraphicsPermissionApi = get(),
            loginPreferences = get(),
        )
    }

    factory {
        ChangeProfileAvatarRepository(
            context = get(),
            settingsPreferences = get(),
            changeProfileAvatarApi = get(),
        )
    }

    viewModel {
        ProfileSettingsViewModel(settingsRepository = get())
    }

    // This resolves the factory declared above, so each ProfileProgressViewModel gets its own
    // HealthGraphicsPermissionRepository.
    viewModel {
        ProfileProgressViewModel(
            context = get(),
            currentWeightRepository = get(),
            syncDataFitRepository = get(),
            settingsRepository = get(),
            healthGraphicsPermissionRepository = get(),
        )
    }

    // The fragment is passed in as a parameter by the caller
    viewModel { (fragment: Fragment) ->
        FitPermissionViewModel(fragment = fragment)
    }

    // Within this module, the avatar repository factory is consumed only here.
    viewModel {
        SaveProfilePhotoViewModel(
            changeProfileAvatarRepository = get()
        )
    }
}
