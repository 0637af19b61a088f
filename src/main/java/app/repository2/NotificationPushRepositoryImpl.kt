/*
 * Holds push-notification preferences; the context parameter is not kept as a property.
 */
package app.repository2

import android.content.Context
import app.preferences.PushNotificationPreferences

class NotificationPushRepositoryImpl (
    context: Context,
    private val notificationPushPreferences: PushNotificationPreferences
)
