/*
 * Keeps the member id, access token, language and center data in the PreferenciaLogin file.
 * Getters fall back to -1, 0, an empty string or null when a value is missing.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class LoginPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)

    private val idSocioKey = "idSocio"

    private val accessTokenKey = "accessToken"

    private val languageKey = "idioma"

    private val centersKey = "CENTERS"

    private val centerIdKey = "idCentro"

    fun setCenters(value: String) {
        preferences.edit().putString(centersKey, value).apply()
    }

    /**
     * Passing null removes the language key, so getLanguage then returns null.
     */
    fun setLanguage(value: String?) {
        preferences.edit().putString(languageKey, value).apply()
    }

    fun getLanguage(): String? {
        return preferences.getString(languageKey, null)
    }

    /**
     * Returns -1 when no int is stored under idCentro.
     */
    fun getCenterId(): Int {
        return preferences.getInt(centerIdKey, -1)
    }

    /**
     * The id is stored as a string, so it is parsed back here. A missing key yields 0, and a
     * stored non-numeric string throws NumberFormatException.
     */
    fun getSocioId(): Int {
        return preferences.getString(idSocioKey, "0")?.toInt() ?: 0
    }

    fun setSocioId(value: Int) {
        preferences.edit().putString(idSocioKey, value.toString()).apply()
    }

    fun getAccessToken(): String {
        return preferences.getString(accessTokenKey, "") ?: ""
    }

    fun setAccessToken(value: String) {
        preferences.edit().putString(accessTokenKey, value).apply()
    }

    /**
     * The centers saved with setCenters, as the JSON text they were saved as.
     */
    fun getCentersString(): String? {
        return preferences.getString(centersKey, null)
    }
}
