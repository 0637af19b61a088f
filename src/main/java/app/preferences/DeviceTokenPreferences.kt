/*
 * Keeps one device token string in DEVICE_TOKEN_PREFERENCE. It is read through the deviceToken
 * property and written with setDeviceToken, which applies asynchronously.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class DeviceTokenPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("DEVICE_TOKEN_PREFERENCE", Context.MODE_PRIVATE)

    val valueKey: String = "DEVICE_TOKEN_VALUE"

    /**
     * The saved device token, empty when none has been saved.
     */
    val deviceToken: String
        get() = preferences.getString(valueKey, "") ?: ""

    fun setDeviceToken(value: String) {
        preferences.edit().putString(valueKey, value).apply()
    }
}
