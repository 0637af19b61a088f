/*
 * Navigation directions that carry an int action code and an AddOrReplaceBasicData object to the
 * destination of action_to_add_or_replace_activity. The navigation component reads actionId and
 * arguments, and a new Bundle is built on each read of arguments.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToAddOrReplaceActivity(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_add_or_replace_activity

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("action", action)
        // The branch is picked from the declared class, not the runtime object, and Parcelable is
        // tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
            result.putParcelable("basicData", basicData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
            result.putSerializable("basicData", basicData as Serializable)
        } else {
            throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
