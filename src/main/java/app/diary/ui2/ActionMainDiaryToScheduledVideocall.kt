/*
 * Navigation direction that carries one BookingAction to the scheduled videocall destination. The
 * arguments bundle is built fresh on every read. Equality and the hash code depend only on the
 * booking action, so two instances holding equal actions compare equal.
 */
package app.diary.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

/**
 * ActionMainDiaryToScheduledVideocall(bookingAction: BookingAction).
 *
 * It is a [NavDirections] that navigates to nav_to_scheduled_videocall.
 *
 * You can pass a [bookingAction] of type [BookingAction].
 */
class ActionMainDiaryToScheduledVideocall(val bookingAction: BookingAction) : NavDirections {
    override val actionId: Int = R.id.action_main_diary_to_nav_to_scheduled_videocall

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen by the declared class, not by the runtime instance. Parcelable
            // is checked first, so a type that implements both interfaces is stored as Parcelable
            // under the key bookingAction.
            if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putParcelable("bookingAction", this.bookingAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putSerializable("bookingAction", this.bookingAction as Serializable)
            } else {
                // Reached only if BookingAction implements neither interface. The exception is
                // then raised each time the arguments are read, not when the object is
                // constructed.
                throw UnsupportedOperationException(
                    BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String {
        // The label differs from the class name, so logs show
        // ActionMainDiaryToNavToScheduledVideocall.
        return StringBuilder("ActionMainDiaryToNavToScheduledVideocall")
            .append("(bookingAction=").append(bookingAction)
            .append(")")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMainDiaryToScheduledVideocall) return false

        if (bookingAction != other.bookingAction) return false

        return true
    }

    /**
     * The hash comes from bookingAction alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = bookingAction.hashCode()
        return result
    }
}
