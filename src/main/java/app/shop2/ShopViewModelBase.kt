/*
 * Holds a loading-state event; its constructor repositories are accepted but not stored as
 * properties.
 */
package app.shop2

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.shop3.ShopRepository

class ShopViewModelBase(
    settingsRepository: SettingsRepository,
    shopRepository: ShopRepository
) : ViewModel() {
    val showLoadingsEvent: LiveEvent<Boolean> = LiveEvent()
}
