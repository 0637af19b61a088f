package calendarnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * From the type register screen to the list of classes or sports to log: subFilterId 0 for
 * activities, 13 for sports, and the day to log. RegisterActivityLogsInCalendarFragmentArgs reads
 * the same keys.
 */
data class ActionToRegisterLogsInCalendarFragmentArgs(
    val subFilterId: Int,
    val timeInMillis: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_register_logs_in_calendar_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("subFilterId", subFilterId)
            putLong("timeInMillis", timeInMillis)
        }
}
