/*
 * Makes the same navigation request as ActionShowBookingDetail, but tied to the
 * action_to_booking_detail id. Each time arguments is read, the action is put into a new Bundle
 * under bookingAction.
 */
package app.induction.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToBookingDetail(
    val bookingAction: BookingAction
) : NavDirections {

    /**
     * Reads destinationId through a getter, so declaring it further down is fine, and actionId and
     * destinationId always hold the same value.
     */
    override val actionId: Int
        get() = destinationId

    override val arguments: Bundle
        get() = Bundle().apply {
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

    val destinationId = R.id.action_to_booking_detail

}
