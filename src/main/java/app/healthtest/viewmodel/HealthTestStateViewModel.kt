/*
 * Holds the health test repository and a one-shot Boolean loading event that observers can watch.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository

internal class HealthTestStateViewModel(
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val loading = LiveEvent<Boolean>()

}
