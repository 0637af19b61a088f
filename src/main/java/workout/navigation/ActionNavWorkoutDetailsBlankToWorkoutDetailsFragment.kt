/*
 * Builds the Bundle of arguments for one navigation action, which the navigation framework reads
 * through actionId and arguments. The exercise is stored as Parcelable when its declared class
 * implements Parcelable, else as Serializable, else reading arguments throws. The arrays are
 * stored as Parcelable arrays and the flags as booleans. The string keys must match the ones
 * WorkoutDetailsFragmentArgs.fromBundle reads back.
 */
package workout.navigation

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean,
    val hideValidate: Boolean,
    val hideEditComponents: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_nav_workout_details_blank_to_workout_details_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the declared class, not the runtime object, so the branch is fixed by the
        // type, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putParcelable("exercise", this.exercise as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
            result.putSerializable("exercise", this.exercise as Serializable)
        } else {
            throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("title", this.title)
        // This call accepts the array only because Execution, like HistoricalSession below, is a
        // Parcelable subtype; the reader casts each element back.
        result.putParcelableArray("executions", this.executions)
        result.putParcelableArray("series", this.series)
        result.putBoolean("isEditable", this.isEditable)
        result.putBoolean("hideValidate", this.hideValidate)
        result.putBoolean("hideEditComponents", this.hideEditComponents)
        return result
    }
}
