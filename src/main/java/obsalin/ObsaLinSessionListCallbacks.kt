/*
 * Reacts to choices in the session list. It merges the chosen session's warm-up, main and
 * calm-down exercises into an ObsaLinWorkoutInfo and navigates to the exercise list with
 * ActionToObsaLinListExercise. The images come from the whole WorkoutSession and the title from
 * the chosen session's number. Dismissing triggers the host activity's back handling.
 */
package obsalin

import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment
import training.listeners.PositionListener

class ObsaLinSessionListCallbacks(
    private val fragment: ObsaLinSessionListFragment,
    private val session: WorkoutSession
) : PositionListener {

    override fun onPositionSelected(position: Int) {
        // This local shadows the constructor field, so this.session below still means the whole
        // WorkoutSession; an out-of-range position throws here before any navigation.
        val session = session.sessions[position]
        val navController = fragment.navController
        val direction: NavDirections = ActionToObsaLinListExercise(
            ObsaLinWorkoutInfo(
                fragment.args.idWorkoutHeader,
                "",
                fragment.getString(
                    R.string.txt_sessions_enumerator,
                    session.numberSession
                ),
                this.session.imageGoalBackground,
                this.session.urlImageGoalBackground,
                ArrayList<Exercise>().apply {
                    // The order is kept: the exercise list gets warm-up exercises first, then
                    // main, then calm-down.
                    addAll(session.warmUpPart)
                    addAll(session.mainPart)
                    addAll(session.calmDownPart)
                }
            )
        )
        // Navigate only when the current destination knows this action
        val destination = navController.currentDestination
        // Without this check, NavController.navigate throws when the action is unknown from the
        // current destination, for instance once an earlier selection has already moved away from
        // this screen.
        if (destination != null && destination.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        }
    }

    override fun onDismissed() {
        // activity is null once the fragment is detached, and then nothing happens.
        fragment.activity?.onBackPressed()
    }
}
