package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Callers use the exposed store and key to cache the bascule configuration response.
 */
class BasculeConfigPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("BasculeConfigPreferences", Context.MODE_PRIVATE)

    val responseKey = "BasculeConfigPreferences_RESPONSE"

    /** Whether the member's scale is active (memberPermission.isActiveScale), stored with the member's settings. */
    val key = "BasculeConfigPreferences_ENABLED"
}
