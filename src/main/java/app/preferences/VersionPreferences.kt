/*
 * Reads a stored main version name from VERSION_PREFERENCES and returns an empty string if none is
 * stored; writing is left to callers using the public key.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class VersionPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)

    val versionNameKey: String = "mainVersionName"

    fun getVersionName(): String {
        return preferences.getString(versionNameKey, "") ?: ""
    }
}
