/*
 * Rebuilds the typed arguments of the workout details screen from a Bundle with the keys that
 * ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment writes. fromBundle checks the required keys
 * in a fixed order: exercise, title, executions, series. It throws IllegalArgumentException at the
 * first one that is missing or null, so only the earliest fault is reported. The three boolean
 * flags are optional and take defaults when absent.
 */
package workout.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable
import androidx.navigation.NavArgs

data class WorkoutDetailsFragmentArgs(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean,
    val hideValidate: Boolean,
    val hideEditComponents: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can unparcel the
            // app's own Parcelable types instead of failing to find their classes.
            bundle.setClassLoader(WorkoutDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("exercise")) {
                throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Exercise::class.java) && !Serializable::class.java.isAssignableFrom(
                    Exercise::class.java
                )
            ) {
                // Reached only when the declared Exercise type is neither Parcelable nor
                // Serializable, the same rule the writing side applies.
                throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // get returns the value whichever put method stored it; a key that is present but
                // holds null is rejected here, since containsKey alone passes it.
                val exercise = bundle.get("exercise") as Exercise? ?: throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
                val title: String
                val executions: Array<Execution>
                val series: Array<HistoricalSession>
                if (!bundle.containsKey("title")) {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                } else {
                    title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("executions")) {
                        throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
                    } else {
                        // The returned array has Parcelable as its element type, so it can't be
                        // cast to Array<Execution> as a whole; each element is cast and copied
                        // into a new typed array, and an element of another type throws
                        // ClassCastException.
                        executions = bundle.getParcelableArray("executions")?.map { it as Execution }?.toTypedArray()
                            ?: throw IllegalArgumentException("Argument \"executions\" is marked as non-null but was passed a null value.")
                        if (!bundle.containsKey("series")) {
                            throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
                        } else {
                            series = bundle.getParcelableArray("series")?.map { it as HistoricalSession }?.toTypedArray()
                                ?: throw IllegalArgumentException("Argument \"series\" is marked as non-null but was passed a null value.")
                            // Absent flags get defaults: isEditable is true, and hideValidate and
                            // hideEditComponents are false. For example, a Bundle holding only
                            // exercise, title, executions and series yields true, false, false.
                            val isEditable = if (bundle.containsKey("isEditable")) bundle.getBoolean("isEditable") else true
                            val hideValidate = if (bundle.containsKey("hideValidate")) bundle.getBoolean("hideValidate") else false
                            val hideEditComponents = if (bundle.containsKey("hideEditComponents")) bundle.getBoolean("hideEditComponents") else false
                            return WorkoutDetailsFragmentArgs(
                                exercise,
                                title,
                                executions,
                                series,
                                isEditable,
                                hideValidate,
                                hideEditComponents
                            )
                        }
                    }
                }
            }
        }
    }
}
