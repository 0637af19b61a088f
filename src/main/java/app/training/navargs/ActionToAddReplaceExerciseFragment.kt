/*
 * Navigation directions to the add-or-replace exercise fragment. They carry the same "action" and
 * "basicData" arguments in a bundle rebuilt each time the arguments are read.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddReplaceExerciseFragment(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_replace_exercise_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("action", action)

            // Parcelable wins when the declared class implements both interfaces. If it implements
            // neither, building the bundle throws UnsupportedOperationException instead of
            // navigating.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putParcelable("basicData", basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putSerializable("basicData", basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

        }
}
