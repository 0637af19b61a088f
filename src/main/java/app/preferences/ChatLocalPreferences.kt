/*
 * Records which chat screen and conversation are on display, together with a
 * can-show-notifications flag. saveScreenDisplayed and clearScreenDisplayed set all three values
 * to opposite states.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class ChatLocalPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("ChatLocalPreferences", Context.MODE_PRIVATE)
    private val canShowNotificationsKey =
        "ChatLocalPreferences_CanShowNotifications"
    private val idConversationDisplayedKey =
        "ChatLocalPreferences_IdConversationDisplayed"
    private val screenDisplayedKey =
        "ChatLocalPreferences_ScreenDisplayed"

    /**
     * Sets the flag to false and stores the screen code and the conversation id, which may be
     * null. Each of the three values is written by its own apply.
     */
    fun saveScreenDisplayed(screenDisplay: Int, idConversation: String?) {
        preferences.edit().putBoolean(canShowNotificationsKey, false).apply()
        preferences.edit().putString(idConversationDisplayedKey, idConversation).apply()
        preferences.edit().putInt(screenDisplayedKey, screenDisplay).apply()
    }

    /**
     * The flag goes back to true. Putting null removes the conversation id key, and the screen
     * code becomes -1.
     */
    fun clearScreenDisplayed() {
        preferences.edit().putBoolean(canShowNotificationsKey, true).apply()
        preferences.edit().putString(idConversationDisplayedKey, null).apply()
        preferences.edit().putInt(screenDisplayedKey, -1).apply()
    }
}
