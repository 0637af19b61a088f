/*
 * Rebuilds the scheduled video call screen's navigation argument from a Bundle. bookingAction must
 * be present and non-null, and its type must be Parcelable or Serializable; otherwise the read
 * throws, so the fragment is never built without a booking.
 */
package app.chat.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class ScheduledVideoCallFragmentArgs(val bookingAction: BookingAction) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallFragmentArgs {
            // The class loader is set before reading, so that a Parcelable or Serializable
            // BookingAction can be rebuilt from the bundle.
            bundle.setClassLoader(ScheduledVideoCallFragmentArgs::class.java.classLoader)
            val __bookingAction: BookingAction?
            if (bundle.containsKey("bookingAction")) {
                // This checks the class itself, not the stored value: if BookingAction is neither
                // Parcelable nor Serializable, the read is refused with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    __bookingAction = bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null fails here. An absent key fails with a
                // different message below.
                if (__bookingAction == null) {
                    throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            return ScheduledVideoCallFragmentArgs(__bookingAction)
        }
    }
}
