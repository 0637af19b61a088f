package app.calendar.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * RegisterLogsInCalendarActivity's launch argument, as NavToRegisterLogActivity writes it: the day
 * to log, -1 when none was picked.
 */
data class RegisterLogsInCalendarActivityArgs(
    val timeInMillis: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLogsInCalendarActivityArgs {
            bundle.setClassLoader(RegisterLogsInCalendarActivityArgs::class.java.classLoader)
            return RegisterLogsInCalendarActivityArgs(
                if (bundle.containsKey("timeInMillis")) bundle.getLong("timeInMillis") else -1
            )
        }
    }
}
