/*
 * Holds the repositories that RequestTorronoDataCoroutine reads, and the event it sets to the
 * DownloadTestData on success or null on failure.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

class TorronoViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository

) : ViewModel() {

    val downloadTestLiveData: LiveEvent<DownloadTestData?> = LiveEvent()

}
