/*
 * Navigation direction that carries one BookingAction to the external activity destination. A new
 * arguments bundle is built on each read. Equality and hashing look only at the booking action.
 */
package app.diary.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

/**
 * ActionToNavToExternalActivity(bookingAction: BookingAction).
 *
 * It is a [NavDirections] that navigates to nav_to_external_activity.
 *
 * You can pass a [bookingAction] of type [BookingAction].
 */
class ActionToExternalActivity(val bookingAction: BookingAction) : NavDirections {
    override val actionId: Int = R.id.action_to_nav_to_external_activity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test runs on the declared BookingAction class. If that class is Parcelable, it
            // wins over Serializable; either way the value goes under the key bookingAction.
            if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putParcelable("bookingAction", this.bookingAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putSerializable("bookingAction", this.bookingAction as Serializable)
            } else {
                // Reached only when BookingAction implements neither interface. The failure
                // surfaces on reading the arguments, not on construction.
                throw UnsupportedOperationException(
                    BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String {
        // The label is ActionToNavToExternalActivity, which differs from the class name.
        return StringBuilder("ActionToNavToExternalActivity")
            .append("(bookingAction=").append(bookingAction)
            .append(")")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToExternalActivity) return false

        if (bookingAction != other.bookingAction) return false

        return true
    }

    /**
     * The hash uses bookingAction alone, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = bookingAction.hashCode()
        return result
    }
}
