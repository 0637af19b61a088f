/*
 * Marks the assistant as completed in INDUCTION_ASSISTANT_PREFERENCES. This class only writes
 * true, and callers read the flag through the public key.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class BraveVanPreferences(context: Context) {

    val preferences: SharedPreferences =
        context
            .getSharedPreferences("INDUCTION_ASSISTANT_PREFERENCES", Context.MODE_PRIVATE)

    val completeAssistantKey: String = "COMPLETE_ASSISTANT_KEY"

    fun setBraveVanCompleted() {
        preferences.edit().putBoolean(completeAssistantKey, true).apply()
    }
}
