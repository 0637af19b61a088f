/*
 * Holds the historical sessions screen's arguments and rebuilds them from a Bundle. exercise and
 * executions are required, and fromBundle throws IllegalArgumentException when either is absent or
 * null. isEditable and hideEditComponents fall back to true and false, the same defaults as the
 * constructor. Because executions is an array, equals, hashCode and toString are written by hand
 * to work on its contents.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

class HistoricalSessionsFragmentArgs(

    val exercise: Exercise,

    val executions: Array<Execution>,

    val isEditable: Boolean = true,

    val hideEditComponents: Boolean = false,

    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoricalSessionsFragmentArgs {
            bundle.setClassLoader(HistoricalSessionsFragmentArgs::class.java.classLoader)
            val __exercise : Exercise?
            if (bundle.containsKey("exercise")) {
                if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
                        Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                    __exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__exercise == null) {
                    throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            }
            val __executions : Array<Execution>?
            if (bundle.containsKey("executions")) {
                // getParcelableArray returns Parcelable elements, so each one is cast to
                // Execution. An element of another type throws ClassCastException, an empty array
                // is accepted, and a null array falls through to the check below.
                __executions = bundle.getParcelableArray("executions")?.map { it as Execution }?.toTypedArray()
                if (__executions == null) {
                    throw IllegalArgumentException("Argument \"executions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
            }
            val __isEditable : Boolean
            // Absent flags take their defaults, so a Bundle holding only exercise and executions
            // yields isEditable true and hideEditComponents false.
            if (bundle.containsKey("isEditable")) {
                __isEditable = bundle.getBoolean("isEditable")
            } else {
                __isEditable = true
            }
            val __hideEditComponents : Boolean
            if (bundle.containsKey("hideEditComponents")) {
                __hideEditComponents = bundle.getBoolean("hideEditComponents")
            } else {
                __hideEditComponents = false
            }
            return HistoricalSessionsFragmentArgs(__exercise, __executions, __isEditable,
                    __hideEditComponents)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HistoricalSessionsFragmentArgs

        // exercise is compared with its own equals, so its equality rules carry over here.
        if (exercise != other.exercise) return false
        // Arrays are compared by content here, matching contentHashCode in hashCode. Two args
        // holding equal but distinct arrays are equal and hash alike.
        if (!executions.contentEquals(other.executions)) return false
        if (isEditable != other.isEditable) return false
        if (hideEditComponents != other.hideEditComponents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exercise.hashCode()
        // Fields are folded in the same order as equals, with multiplier 31. With isEditable true
        // and hideEditComponents false, the last two steps give 31 * r + 1 and then 31 * that + 0;
        // swapping the two flags gives 961 * r + 1 instead of 961 * r + 31.
        result = 31 * result + executions.contentHashCode()
        result = 31 * result + (if (isEditable) 1 else 0)
        result = 31 * result + (if (hideEditComponents) 1 else 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints each Execution rather than the array's identity, matching how
        // equals treats the array.
        return "HistoricalSessionsFragmentArgs(exercise=$exercise" +
                ", executions=${executions.contentToString()}" +
                ", isEditable=$isEditable" +
                ", hideEditComponents=$hideEditComponents)"
    }
}
