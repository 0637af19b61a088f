/*
 * Rebuilds the exercise args from a Bundle: fromBundle requires the "action" key and a non-null
 * "basicData" value, throws IllegalArgumentException if either is missing, and pairs the int with
 * the data.
 */
package trainingargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * AddOrReplaceExerciseActivity's launch arguments, as ActionToAddOrReplaceActivity writes them:
 * the action (0 add, 1 replace) and the workout data.
 */
data class AddOrReplaceExerciseArgs(
    val actionId: Int,
    val basicData: AddOrReplaceBasicData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseArgs {
            // Set first so the stored basicData can be rebuilt with this class's loader.
            bundle.setClassLoader(AddOrReplaceExerciseArgs::class.java.classLoader)
            // Only presence is checked, because getInt would read a missing key as 0.
            if (!bundle.containsKey("action")) {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            val basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                ?: throw IllegalArgumentException("Required argument \"basicData\" is missing or null")
            return AddOrReplaceExerciseArgs(bundle.getInt("action"), basicData)
        }
    }
}
