/*
 * Declares a ViewModel subclass that holds the SettingsRepository passed to its constructor.
 */
package app.timetable.viewmodel

import androidx.lifecycle.ViewModel
import app.repository2.SettingsRepository

class MyReservationsViewModelFactory(
    val settingsRepository: SettingsRepository,
) : ViewModel()
