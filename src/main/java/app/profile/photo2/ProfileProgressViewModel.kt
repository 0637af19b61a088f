package app.profile.photo2

import android.content.Context
import androidx.lifecycle.i0_2
import androidx.lifecycle.t_2
import app.repositories.HealthGraphicsPermissionRepository
import app.repositories.SyncDataFitRepository
import app.repository.CurrentWeightRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData

/**
 * Shared state for the profile progress coroutines and callbacks, which read its repositories and
 * post into its three holders.
 */
class ProfileProgressViewModel(
    val context: Context,
    val currentWeightRepository: CurrentWeightRepository,
    val syncDataFitRepository: SyncDataFitRepository,
    val settingsRepository: SettingsRepository,
    val healthGraphicsPermissionRepository: HealthGraphicsPermissionRepository
) : i0_2() {

    /**
     * Receives null when the weight request fails.
     */
    val currentWeightData: t_2<CurrentWeightData> = t_2<CurrentWeightData>()

    val progressProfileData: t_2<ProgressProfileData> = t_2<ProgressProfileData>()

    /**
     * Both fit callbacks write here, and the last one to post wins.
     */
    val appFitData: t_2<AppFitData> = t_2<AppFitData>()
}
