/*
 * Groups the app's preference stores so that clearSharedPreferences can wipe a subset of them in
 * one call. Each wrapper exposes its SharedPreferences as preferences, and the method clears seven
 * of the ten.
 */
package app.preferences2

import app.preferences.AccessCountPreferences
import app.preferences.AdsPreferences
import app.preferences.BasculeConfigPreferences
import app.preferences.DeviceTokenPreferences
import app.preferences.BraveVanPreferences
import app.preferences.InfoMessagePreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import app.preferences.TokenListPreferences

class AppPreferences(
    val loginPreferences: LoginPreferences,
    val selectedCenterPreferences: SelectedCenterPreferences,
    val settingsPreferences: SettingsPreferences,
    val infoMessagePreferences: InfoMessagePreferences,
    val adsPreferences: AdsPreferences,
    val registerParsePreference: AccessCountPreferences,
    val parseDeviceTokenPreference: DeviceTokenPreferences,
    val basculeConfigPreferences: BasculeConfigPreferences,
    val tokenListPreferences: TokenListPreferences,
    val braveVanPreferences: BraveVanPreferences
) {

    /**
     * Signing out forgets the member's session, center, settings and screen state; the device
     * token, the access count and the stored account tokens stay.
     */
    fun clearSharedPreferences() {
        // Each store is cleared through its own editor. apply updates the in-memory values at once
        // and writes to disk in the background, so a read made right after this call already finds
        // the stores empty.
        listOf(
            loginPreferences.preferences,
            selectedCenterPreferences.preferences,
            settingsPreferences.preferences,
            infoMessagePreferences.preferences,
            adsPreferences.preferences,
            basculeConfigPreferences.preferences,
            braveVanPreferences.preferences
        ).forEach { it.edit().clear().apply() }
    }
}
