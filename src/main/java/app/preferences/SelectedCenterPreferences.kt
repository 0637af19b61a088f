/*
 * Stores the selected center's id, name and address as strings. The getters for id and name return
 * an empty string when the value is unset.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class SelectedCenterPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE)

    private val centerIdKey = "CENTER_ID"

    private val centerNameKey = "CENTER_NAME"

    /**
     * Unlike the id and name keys, this key is public, and this class has no getter for the
     * address, so readers use the key with preferences directly.
     */
    val centerAddressKey = "CENTER_ADDRESS"

    fun getCenterId(): String {
        return preferences.getString(centerIdKey, "") ?: ""
    }

    fun setCenterId(value: String) {
        preferences.edit().putString(centerIdKey, value).apply()
    }

    fun getCenterName(): String {
        return preferences.getString(centerNameKey, "") ?: ""
    }

    fun setCenterName(value: String) {
        preferences.edit().putString(centerNameKey, value).apply()
    }

    fun setCenterAddress(value: String) {
        preferences.edit().putString(centerAddressKey, value).apply()
    }
}
