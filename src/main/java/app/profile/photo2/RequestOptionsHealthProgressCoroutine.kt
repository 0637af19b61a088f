/*
 * Builds the list of progress options for the profile screen from the health-graphics permission
 * flags and publishes it as ProgressProfileData. The permission request runs on the IO dispatcher.
 * The list building, the center-settings read and the publish run back on the caller's dispatcher,
 * which must be the main thread for setValue. Only a successful result publishes anything, and it
 * then replaces the previous list even when the new one is empty.
 */
package app.profile.photo2

import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptions
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestOptionsHealthProgressCoroutine(private val viewModel: ProfileProgressViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthGraphicsPermissionRepository.getHealthGraphicsPermission()
        }

        if (result is Result.Success) {
            // List order follows the order of the checks below, not the response. For example,
            // with isActiveParQ11 and isActiveCooperTest set and FitQuest active, the list is
            // PARQ, COOPER_TEST, FQ_SCORE. Eleven permission flags plus FitQuest give at most
            // twelve entries, each type at most once.
            val finalResult = ArrayList<ProgressProfileOptions>()
            result.data.let { healthGraphicsPermission ->
                if (healthGraphicsPermission.isActiveBiophysicalTest) {
                    // Each check pairs a title from the response with a fixed type. Several types
                    // are named differently from their flags: the biophysical flag gives
                    // NUTRITIONAL_ANALYSIS, tracking notes give TRACING, and the rock test gives
                    // ROCKPORT_TEST.
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleBiophysical,
                            ProgressProfileOptionsType.NUTRITIONAL_ANALYSIS
                        )
                    )
                }
                // This check reads isActiveParQ11 but takes its title from titleParQ.
                if (healthGraphicsPermission.isActiveParQ11) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleParQ,
                            ProgressProfileOptionsType.PARQ
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveTrackingNotes) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleTracking,
                            ProgressProfileOptionsType.TRACING
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveMeasurementTest) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleMeasurementTest,
                            ProgressProfileOptionsType.MEASUREMENTS
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveStrengthTest) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleStrengthTest,
                            ProgressProfileOptionsType.STRENGTH_TEST
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveBloodPressure) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleBloodPressure,
                            ProgressProfileOptionsType.BLOOD_PRESSURE
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveFlexibilityTest) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleFlexibilityTest,
                            ProgressProfileOptionsType.FLEXIBILITY_TEST
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveCooperTest) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleCooperTest,
                            ProgressProfileOptionsType.COOPER_TEST
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveRockTest) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleRockTest,
                            ProgressProfileOptionsType.ROCKPORT_TEST
                        )
                    )
                }
                if (healthGraphicsPermission.isActiveVO2) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleVO2,
                            ProgressProfileOptionsType.VO2_TEST
                        )
                    )
                }
                // Torrono adds the TORRONO_TEST option.
                if (healthGraphicsPermission.isActiveTorrono) {
                    finalResult.add(
                        ProgressProfileOptions(
                            healthGraphicsPermission.titleTorrono,
                            ProgressProfileOptionsType.TORRONO_TEST
                        )
                    )
                }
            }
            // FitQuest is the center's own permission; its card goes under the type's own title.
            if (viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveFitQuest) {
                // Unlike the eleven checks above, this one reads the center settings from
                // settingsRepository rather than the permission response. It runs after them, so
                // FQ_SCORE is the last entry whenever present.
                finalResult.add(ProgressProfileOptions(null, ProgressProfileOptionsType.FQ_SCORE))
            }
            // The whole list is replaced, so an option whose flag turns false disappears on the
            // next successful request.
            viewModel.progressProfileData.setValue(ProgressProfileData(finalResult))
        } else if (result is Result.Failure) {
            // A failed request leaves the options unchanged
        }
    }
}
