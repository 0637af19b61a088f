/*
 * Persists a single device id string in DEVICE_ID_FIT_PREFERENCES. getDeviceId returns an empty
 * string instead of null when nothing has been saved.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class DeviceIdPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("DEVICE_ID_FIT_PREFERENCES", Context.MODE_PRIVATE)

    private val deviceIdKey = "DEVICE_ID_FIT"

    fun getDeviceId(): String {
        return preferences.getString(deviceIdKey, "") ?: ""
    }

    fun setDeviceId(value: String) {
        preferences.edit().putString(deviceIdKey, value).apply()
    }
}
