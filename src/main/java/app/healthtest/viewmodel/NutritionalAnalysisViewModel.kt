/*
 * Holds the repositories that RequestNutritionalAnalysisDataCoroutine reads, and the event it sets
 * to the downloaded data on success or to null on failure.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

class NutritionalAnalysisViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository

) : ViewModel() {

    val nutritionalAnalysisLiveData: LiveEvent<DownloadTestData?> = LiveEvent()


}
