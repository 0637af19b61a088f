/*
 * Reads the booking action that InductionBookingDetailFragment was opened with back out of its
 * argument Bundle, and throws instead of returning arguments without an action.
 */
package app.induction.nav

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class InductionBookingDetailFragmentArgs(
    val bookingAction: BookingAction
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionBookingDetailFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // classes when the value is read.
            bundle.classLoader = InductionBookingDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("bookingAction")) {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BookingAction::class.java) &&
                !Serializable::class.java.isAssignableFrom(BookingAction::class.java)
            ) {
                throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An absent key was already rejected above, so reaching the null branch means the key
            // was stored with a null value.
            val bookingAction =
                bundle["bookingAction"] as BookingAction? ?: throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            return InductionBookingDetailFragmentArgs(bookingAction)
        }
    }

}
