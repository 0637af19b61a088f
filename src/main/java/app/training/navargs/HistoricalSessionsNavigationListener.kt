/*
 * Handles a click on a session group in the historical sessions screen by navigating to the
 * workout details screen. The exercise, the executions and both flags are forwarded from the
 * fragment's own navigation arguments. Only the series comes from the clicked group, and
 * hideValidate is always false.
 */
package app.training.navargs

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment
import app.exercises.OnSessionGroupClickListener
import java.util.ArrayList
import androidx.navigation.fragment.findNavController

class HistoricalSessionsNavigationListener(
    private val fragment: HistoricalSessionsFragment
) : OnSessionGroupClickListener {
    override fun onGroupClick(
        exercise: Exercise,
        sessionHistoryList: ArrayList<HistoricalSession>
    ) {
        val navController = fragment.findNavController()
        // title falls back to an empty string when exercise.exercise is null.
        val directions = NavigateToWorkoutDetailsFragment(
            exercise = fragment.navArgs.exercise,
            title = fragment.navArgs.exercise.exercise ?: "",
            executions = fragment.navArgs.executions,
            series = sessionHistoryList.toTypedArray(),
            isEditable = fragment.navArgs.isEditable,
            hideValidate = false,
            hideEditComponents = fragment.navArgs.hideEditComponents
        )
        // Navigate only when the current destination declares this action
        val currentDestination = navController.currentDestination
        // If the action is missing, for instance after a first click has already moved away, the
        // click does nothing instead of navigate throwing.
        if (currentDestination != null && currentDestination.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}
