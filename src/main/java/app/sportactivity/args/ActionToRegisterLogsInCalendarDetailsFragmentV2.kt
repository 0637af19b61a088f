/*
 * Same directions as ActionToRegisterLogsInCalendarDetailsFragment, with the same action id, key
 * and bundle contents, under a separate class name.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToRegisterLogsInCalendarDetailsFragmentV2(
    val data: RegisterInCalendarDetailsData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_register_logs_in_calendar_details_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
            result.putParcelable("data", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
            result.putSerializable("data", data as Serializable)
        } else {
            throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Prints the name without the V2 suffix, so logs of both classes read alike; equals and
     * hashCode are still those of this data class, so an instance never equals one of the other
     * class even with the same data.
     */
    override fun toString(): String = "ActionToRegisterLogsInCalendarDetailsFragment(data=$data)"
}
