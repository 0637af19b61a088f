/*
 * Holds the repositories that RequestParQTestCoroutine reads, and the event it sets to the PAR-Q
 * data on success or null on failure.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData

class ParQViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository

) : ViewModel() {

    val parQLiveData: LiveEvent<PARQ11TestData?> = LiveEvent()


}
