package app.ui

import android.content.Context
import app.preferences.SettingsPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings

/**
 * The member's photo URL from the stored settings (saved as a JSON literal), or null before the first load.
 */
fun Context.getUserPhoto(): String? {
    val settingsPreferences = SettingsPreferences(this)
    return settingsPreferences.preferences.getString(settingsPreferences.photoUrlKey, null)
        ?.let { Gson().fromJson(it, String::class.java) }
}

/**
 * Whether the member's center has the wallet (loyalty) active, from the stored center permissions.
 */
fun Context.isWalletEnabled(): Boolean {
    val settingsPreferences = SettingsPreferences(this)
    val json = settingsPreferences.preferences.getString(settingsPreferences.centerSettingsPermissionKey, null)
        ?: return false
    return Gson().fromJson(json, CenterSettingAndPermissionDataSettings::class.java)
        ?.centerPermission?.isActiveLoyalty ?: false
}
