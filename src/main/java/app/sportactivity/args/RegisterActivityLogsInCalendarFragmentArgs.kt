/*
 * Reads the sub-filter id and a time in milliseconds from a Bundle for the register-logs screen;
 * both are primitives, so there is no type check, and each key must be present.
 */
package app.sportactivity.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterActivityLogsInCalendarFragmentArgs(
    val subFilterId: Int,
    val timeInMillis: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarFragmentArgs {
            bundle.classLoader = RegisterActivityLogsInCalendarFragmentArgs::class.java.classLoader
            val __subFilterId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("subFilterId")) {
                __subFilterId = bundle.getInt("subFilterId")
            } else {
                throw IllegalArgumentException("Required argument \"subFilterId\" is missing and does not have an android:defaultValue")
            }
            val __timeInMillis : Long
            if (bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
            } else {
                throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
            }
            return RegisterActivityLogsInCalendarFragmentArgs(__subFilterId, __timeInMillis)
        }
    }
}
