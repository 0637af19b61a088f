/*
 * Typed arguments for the workout fragment, rebuilt from a bundle by fromBundle. Each of the six
 * keys must be present, or an IllegalArgumentException names the missing one. Title, subtitle and
 * objective must also be non-null, while urlWorkout may hold null. Checks run in declaration
 * order, so only the first problem is reported.
 */
package app.training.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkoutFragmentArgs(
    val title: String,
    val subtitle: String,
    val objective: String,
    val urlWorkout: String?,
    val numberWeek: Int,
    val numberDay: Int
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutFragmentArgs {
            // Sets the loader used if the bundle still has to unparcel its contents, so the values
            // read below resolve against this app's classes.
            bundle.classLoader = WorkoutFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }

            val __objective : String?
            if (bundle.containsKey("objective")) {
                __objective = bundle.getString("objective")
                if (__objective == null) {
                    throw IllegalArgumentException("Argument \"objective\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objective\" is missing and does not have an android:defaultValue")
            }

            // Unlike the three strings above, a null value is accepted here; only a missing key
            // fails.
            val __urlWorkout : String?
            if (bundle.containsKey("urlWorkout")) {
                __urlWorkout = bundle.getString("urlWorkout")
            } else {
                throw IllegalArgumentException("Required argument \"urlWorkout\" is missing and does not have an android:defaultValue")
            }

            val __numberWeek : Int
            // Presence is checked first because getInt returns 0 for a missing key. That 0 could
            // not be told apart from a real week number 0.
            if (bundle.containsKey("numberWeek")) {
                __numberWeek = bundle.getInt("numberWeek")
            } else {
                throw IllegalArgumentException("Required argument \"numberWeek\" is missing and does not have an android:defaultValue")
            }

            val __numberDay : Int
            if (bundle.containsKey("numberDay")) {
                __numberDay = bundle.getInt("numberDay")
            } else {
                throw IllegalArgumentException("Required argument \"numberDay\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means every required key was present. For example, a bundle from
            // NavigateToTrainingList with urlWorkout null yields args whose urlWorkout is null.
            return WorkoutFragmentArgs(__title, __subtitle, __objective, __urlWorkout, __numberWeek, __numberDay)
        }
    }
}
