/*
 * Builds the argument Bundle for the action R.id.action_to_historical_sessions_fragment, holding
 * an exercise, its executions and two flags. The exercise follows the same rule as in the
 * workout-details action: Parcelable first, then Serializable, otherwise an exception.
 */
package workout.navigation

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToHistoricalSessionsFragment(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val isEditable: Boolean,
    val hideEditComponents: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_historical_sessions_fragment

    /**
     * The getter runs on every read, so each access builds a new Bundle from the current field
     * values.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putParcelable("exercise", this.exercise as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putSerializable("exercise", this.exercise as Serializable)
        } else {
            // Thrown only when reading arguments, not when the object is built.
            throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putParcelableArray("executions", this.executions)
        result.putBoolean("isEditable", this.isEditable)
        result.putBoolean("hideEditComponents", this.hideEditComponents)
        return result
    }
}
