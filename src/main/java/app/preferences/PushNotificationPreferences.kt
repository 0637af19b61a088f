/*
 * Exposes the NOTIFICATION_PUSH_DATA_PREFERENCES file with keys for a push entry, its message and
 * its id; callers do all reads and writes.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class PushNotificationPreferences(context: Context) {

    val preferences: SharedPreferences = context
        .getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)

    val pushKey = "NOTIFICATION_PUSH"

    val messageKey = "NOTIFICATION_MESSAGE"

    val idKey = "NOTIFICATION_ID"
}
