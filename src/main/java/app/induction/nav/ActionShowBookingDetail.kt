/*
 * Describes the navigation to the booking detail screen for one booking action. The action id
 * comes from a resource, and the arguments getter packs the action into a new Bundle under the key
 * bookingAction, which is the key InductionBookingDetailFragmentArgs.fromBundle reads back.
 */
package app.induction.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionShowBookingDetail(
    val bookingAction: BookingAction
) : NavDirections {

    
    override val arguments: Bundle
        get() = Bundle().apply {
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch; if both interfaces apply, Parcelable wins.
        when {
            Parcelable::class.java.isAssignableFrom(BookingAction::class.java) -> {
                val parcelable = bookingAction as Parcelable
                putParcelable("bookingAction", parcelable)
            }
            Serializable::class.java.isAssignableFrom(BookingAction::class.java) -> {
                val serializable = bookingAction as Serializable
                putSerializable("bookingAction", serializable)
            }
            else ->
                throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId = R.id.action_show_booking_detail

}
