/*
 * Describes the navigation action toward the exercise detail screen. The Int action, the basic
 * data and the chosen ExercisesObjectiveFilterItem are packed under the keys action, basicData and
 * newExercise. The destination must read the same keys, since Bundle entries are matched by name
 * only; renaming a key here and not in the reader leaves that argument missing.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceExerciseDetail(

    val action: Int,

    val basicData: AddOrReplaceBasicData,

    val newExercise: ExercisesObjectiveFilterItem,

    ) : NavDirections {
    override val actionId = R.id.action_to_add_or_replace_exercise_detail

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The action code is stored as a plain int, so any value is accepted, zero included.
            result.putInt("action", this.action)
            // Each object branch tests the declared class: Parcelable is tried first, then
            // Serializable. A class implementing neither throws UnsupportedOperationException when
            // arguments is read, not when the instance is built.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putParcelable("basicData", this.basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putSerializable("basicData", this.basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java)) {
                result.putParcelable("newExercise", this.newExercise as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java)) {
                result.putSerializable("newExercise", this.newExercise as Serializable)
            } else {
                throw UnsupportedOperationException(ExercisesObjectiveFilterItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
