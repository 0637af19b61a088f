/*
 * Describes the navigation action toward the workout details screen, writing the exercise, the
 * title, two arrays and three flags into a new Bundle each time arguments is read. The executions
 * entry uses the same key and Parcelable array form that HistoricalSessionsFragmentArgs.fromBundle
 * reads.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

data class NavigateToWorkoutDetailsFragment(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean,
    val hideValidate: Boolean,
    val hideEditComponents: Boolean
) : NavDirections {
    override val actionId = R.id.navigate_to_workout_details_fragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Only exercise goes through the declared-type check; a class implementing neither
            // interface makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
                result.putParcelable("exercise", this.exercise as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                result.putSerializable("exercise", this.exercise as Serializable)
            } else {
                throw UnsupportedOperationException(Exercise::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("title", this.title)
            // putParcelableArray accepts these arrays because Execution and HistoricalSession are
            // Parcelable; an empty array is stored as empty.
            result.putParcelableArray("executions", this.executions)
            result.putParcelableArray("series", this.series)
            // All three flags are always written, so the receiver gets explicit values rather than
            // any defaults it declares.
            result.putBoolean("isEditable", this.isEditable)
            result.putBoolean("hideValidate", this.hideValidate)
            result.putBoolean("hideEditComponents", this.hideEditComponents)
            return result
        }
}
