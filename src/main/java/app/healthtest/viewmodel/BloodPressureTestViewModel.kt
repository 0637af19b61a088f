/*
 * Holds the repositories the blood pressure loader reads from and the results event it posts to;
 * it does no loading itself.
 */
package app.healthtest.viewmodel

import app.healthtest.viewmodel.BloodPressureTestCompleteData as BloodPressureUiState
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository

class BloodPressureTestViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val results = LiveEvent<BloodPressureUiState>()
}
