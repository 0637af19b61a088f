/*
 * Navigation directions to the training list, writing six values under the same keys that
 * WorkoutFragmentArgs.fromBundle reads.
 */
package app.training.navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

data class NavigateToTrainingList(
    val title: String,
    val subtitle: String,
    val objective: String,
    val urlWorkout: String?,
    val numberWeek: Int,
    val numberDay: Int
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_training_list
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subtitle", subtitle)
            putString("objective", objective)
            // A null urlWorkout is still stored, so the key stays present. fromBundle requires the
            // key even though it accepts a null value.
            putString("urlWorkout", urlWorkout)
            putInt("numberWeek", numberWeek)
            putInt("numberDay", numberDay)
        }
}
