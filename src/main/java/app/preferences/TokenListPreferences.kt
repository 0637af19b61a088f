/*
 * Keeps a token list string and a multiple-account flag in TOKEN_LIST_PREFERENCES. Unset values
 * read as an empty string and false.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class TokenListPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("TOKEN_LIST_PREFERENCES", Context.MODE_PRIVATE)

    private val tokenListKey: String = "TOKEN_LIST_PREFERENCES_KEY"
    /**
     * Derived from tokenListKey, which gives TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY. Because it is
     * a var, reassigning it moves both the getter and the setter to a different key.
     */
    var enableKey: String = "${tokenListKey}_ENABLE_KEY"

    fun getTokenList(): String {
        return preferences.getString(tokenListKey, "") ?: ""
    }

    fun setTokenList(value: String?) {
        preferences.edit().putString(tokenListKey, value).apply()
    }

    fun getEnableMultipleAccount(): Boolean {
        return preferences.getBoolean(enableKey, false)
    }

    fun saveEnableMultipleAccount(value: Boolean) {
        preferences.edit().putBoolean(enableKey, value).apply()
    }
}
