/*
 * Navigation directions for the register-log screen, whose Bundle carries timeInMillis under that
 * same key; -1 is sent when no time is given.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

data class NavToRegisterLogActivity(
    val timeInMillis: Long = -1
) : NavDirections {

    override val actionId: Int = R.id.nav_to_register_log_activity
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("timeInMillis", this@NavToRegisterLogActivity.timeInMillis)
        }
}
