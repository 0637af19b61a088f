/*
 * Navigation directions that pass one RegisterInCalendarDetailsData object under the key "data" to
 * the destination of action_to_register_logs_in_calendar_details_fragment, building a new Bundle
 * each time arguments is read.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToRegisterLogsInCalendarDetailsFragment(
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
            // Reached only when the class implements neither interface; the exception is thrown
            // when arguments is read, not when the object is constructed.
            throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
