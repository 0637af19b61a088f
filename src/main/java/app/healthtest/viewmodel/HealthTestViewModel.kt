/*
 * Exposes the login and health test repositories plus a results event carrying TestUiState; it
 * holds no loading logic.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository

class HealthTestViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val results = LiveEvent<TestUiState>()
}
