package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * A push kept for the assistant until the diary opens it in the notification history.
 */
class AssistantPushPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("ASSISTANT_PUSH_PREFERENCES", Context.MODE_PRIVATE)

    private val idPushKey = "ID_PUSH_TO_ASSISTANT"

    private val messageKey = "MESSAGE_PUSH_TO_ASSISTANT"

    fun hasReceiveNotificationToComplete(): Boolean = preferences.contains(idPushKey)

    fun getMessagePushToAssistant(): String? = preferences.getString(messageKey, null)

    fun getIdPushToAssistant(): Int = preferences.getInt(idPushKey, 0)

    fun clear() {
        preferences.edit().clear().apply()
    }
}
