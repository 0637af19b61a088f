/*
 * Carries the optional idPush and message arguments of a navigation destination and reads them
 * from a Bundle. A missing idPush becomes -1 and a missing message becomes null, matching the
 * constructor defaults.
 */
package app.nav.notificationargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationHistoryActivityArgs(
    val idPush : Int = -1,
    val message : String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle : Bundle) : NotificationHistoryActivityArgs {
            bundle.setClassLoader(NotificationHistoryActivityArgs::class.java.classLoader)
            val __idPush : Int
            if (bundle.containsKey("idPush")) {
                // If the key is present but holds a non-Int value, getInt returns 0, not -1.
                __idPush = bundle.getInt("idPush")
            } else __idPush = -1
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else __message = null
            return NotificationHistoryActivityArgs(__idPush, __message)
        }
    }
}
