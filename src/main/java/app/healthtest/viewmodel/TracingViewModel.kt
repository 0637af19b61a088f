/*
 * Holds the repositories that TracingDataRequest reads through and the downloadData event it posts
 * to; it starts no request itself.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData

class TracingViewModel constructor(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    internal val downloadData: LiveEvent<DownloadTestData> = LiveEvent()

}
