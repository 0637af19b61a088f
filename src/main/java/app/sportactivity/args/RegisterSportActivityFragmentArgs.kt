/*
 * Reads the day to log back out of a navigation Bundle and requires that the value is present.
 */
package app.sportactivity.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * TypeRegisterSportActivityFragment's argument, as RegisterLogsInCalendarActivity writes it: the
 * day to log, in epoch milliseconds.
 */
data class RegisterSportActivityFragmentArgs(
    val timeInMillis: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterSportActivityFragmentArgs {
            bundle.classLoader = RegisterSportActivityFragmentArgs::class.java.classLoader
            // Bundle.getLong gives 0 for an absent key, so without this check a missing day would
            // read as epoch 0.
            if (!bundle.containsKey("timeInMillis")) {
                throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
            }
            return RegisterSportActivityFragmentArgs(bundle.getLong("timeInMillis"))
        }
    }
}
