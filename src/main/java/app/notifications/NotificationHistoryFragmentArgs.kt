/*
 * Navigation arguments for the notification history screen, rebuilt from a Bundle by fromBundle,
 * which throws if either key is absent.
 */
package app.notifications

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * message may be null, but its key must still be present in the Bundle.
 */
data class NotificationHistoryFragmentArgs(
    val idPush: Int,
    val message: String?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")

        fun fromBundle(bundle: Bundle): NotificationHistoryFragmentArgs {
            // The class loader is set before any value is read.
            bundle.setClassLoader(NotificationHistoryFragmentArgs::class.java.classLoader)
            val __idPush : Int
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // look like a real id.
            if (bundle.containsKey("idPush")) {
                __idPush = bundle.getInt("idPush")
            } else {
                throw IllegalArgumentException("Required argument \"idPush\" is missing and does not have an android:defaultValue")
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return NotificationHistoryFragmentArgs(__idPush, __message)
        }
    }
}
