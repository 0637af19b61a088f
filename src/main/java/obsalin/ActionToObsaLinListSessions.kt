/*
 * Navigation action to the session list that carries only the workout header id as an Int, read
 * back by ObsaLinSessionListFragmentArgs.
 */
package obsalin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

data class ActionToObsaLinListSessions(
    val idWorkoutHeader: Int
) : NavDirections {
    /**
     * Resolved on each access instead of being stored in a field.
     */
    override val actionId: Int
        get() = R.id.action_to_self_training_list_sessions
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the one read in ObsaLinSessionListFragmentArgs.
            result.putInt("idWorkoutHeader", this.idWorkoutHeader)
            return result
        }
}
