/*
 * Navigation arguments for the external activity screen, carrying one required BookingAction under
 * the bundle key bookingAction. fromBundle sets the bundle's class loader so the value can be
 * unmarshalled. It rejects a missing key or a null value with IllegalArgumentException, and a type
 * that is neither Parcelable nor Serializable with UnsupportedOperationException.
 */
package externalactivity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class ExternalActivityFragmentArgs(val bookingAction: BookingAction): NavArgs {

    /**
     * The activity whose detail the screen shows (ExternalActivityFragment and its observer read it
     * under this name).
     */
    val activity: BookingAction get() = bookingAction

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalActivityFragmentArgs {
            // Must come before the lookup below, which reads the stored value through this class
            // loader.
            bundle.classLoader = ExternalActivityFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("bookingAction")) {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(BookingAction::class.java) &&
                !Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")}

            return ExternalActivityFragmentArgs(bundle["bookingAction"] as BookingAction? ?: throw java.lang.IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value."))
        }
    }
}
