/*
 * Exposes the CenterLocalPreferences file and a scroll-to-contact key, which callers read and
 * write themselves.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class CenterLocalPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("CenterLocalPreferences", Context.MODE_PRIVATE)

    val scrollToContactKey = "CenterLocalPreferences_ScrollToContact"
}
