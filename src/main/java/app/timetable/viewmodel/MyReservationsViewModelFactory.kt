package app.timetable.viewmodel

import androidx.lifecycle.i0_2
import app.repository2.SettingsRepository

/**
 * Factory holding the settings repository handed to the reservations view models.
 */
class MyReservationsViewModelFactory(
    val settingsRepository: SettingsRepository,
) : i0_2()
