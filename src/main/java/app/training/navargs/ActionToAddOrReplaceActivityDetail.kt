/*
 * Describes one navigation action as NavDirections: actionId names the action in the navigation
 * graph, and arguments packs the Int action, the basic data and the new activity into a Bundle. A
 * caller passes an instance to a NavController, which reads both properties. The getter builds a
 * new Bundle on every read.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceActivityDetail(

    val action: Int,

    val basicData: AddOrReplaceBasicData,

    val newActivity: Activity,

    ) : NavDirections {
    override val actionId = R.id.action_to_add_or_replace_activity_detail

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putInt("action", this.action)
            // The put method is chosen from the declared class, not the runtime object, so the
            // same branch runs on every read. A type that is Parcelable is never written as
            // Serializable, and a type that is neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putParcelable("basicData", this.basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putSerializable("basicData", this.basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Activity::class.java)) {
                result.putParcelable("newActivity", this.newActivity as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Activity::class.java)) {
                result.putSerializable("newActivity", this.newActivity as Serializable)
            } else {
                throw UnsupportedOperationException(Activity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
