package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Keys for how many times the app was opened and the date of the last access.
 */
class AccessCountPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("RegisterParsePreference", Context.MODE_PRIVATE)

    val countKey = "CountAccessApp"
    val lastDateKey = "LastDateAccessApp"

    fun setLastDate(value: String) {
        preferences.edit().putString(lastDateKey, value).apply()
    }
}
