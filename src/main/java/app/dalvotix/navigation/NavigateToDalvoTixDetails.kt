/*
 * Describes the navigation action to the details screen, pairing its action id with a Bundle that
 * holds the chosen Video. The Bundle is built anew on every read of arguments.
 * DalvoTixDetailsFragmentArgs.fromBundle reads it back.
 */
package app.dalvotix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Video
import java.io.Serializable

data class NavigateToDalvoTixDetails(
    val virtualClass: Video
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_virtual_classes_details
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a Video implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
                // The key "virtualClass" has to match the one read by
                // DalvoTixDetailsFragmentArgs.fromBundle.
                result.putParcelable("virtualClass", this.virtualClass as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
                result.putSerializable("virtualClass", this.virtualClass as Serializable)
            } else {
                throw UnsupportedOperationException(Video::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
