/*
 * Stores an app access count and a last access date in the RegisterParsePreference file. Each
 * setter writes asynchronously with apply.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class AccessCountPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("RegisterParsePreference", Context.MODE_PRIVATE)

    val countKey = "CountAccessApp"
    val lastDateKey = "LastDateAccessApp"

    fun setLastDate(value: String) {
        preferences.edit().putString(lastDateKey, value).apply()
    }

    /**
     * Returns null until setLastDate has been called; the value is whatever string the caller
     * stored.
     */
    fun getLastDate(): String? = preferences.getString(lastDateKey, null)

    /**
     * Returns 0 before any count is saved. Nothing here increments the count, so callers read it,
     * add to it and write it back with setCount.
     */
    fun getCount(): Int = preferences.getInt(countKey, 0)

    fun setCount(value: Int) {
        preferences.edit().putInt(countKey, value).apply()
    }
}
