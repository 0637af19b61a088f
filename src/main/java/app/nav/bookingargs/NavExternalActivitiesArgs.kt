/*
 * Holds the required bookingAction argument of a navigation destination and rebuilds it from a
 * Bundle. fromBundle sets the class loader first and then needs both the "bookingAction" key and a
 * non-null value. It throws IllegalArgumentException when either is missing.
 */
package app.nav.bookingargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class NavExternalActivitiesArgs(
    val bookingAction : BookingAction
): NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle : Bundle) : NavExternalActivitiesArgs {
            // The class loader must be set before any read so that a parcelled value can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(NavExternalActivitiesArgs::class.java.classLoader)
            val __action : BookingAction?
            if (bundle.containsKey("bookingAction")) {
                // The check depends only on the BookingAction class, so it gives the same result
                // on every call; a type that is neither Parcelable nor Serializable gets
                // UnsupportedOperationException.
                if(Parcelable::class.java.isAssignableFrom(BookingAction::class.java)
                    || Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    __action = bundle.get("bookingAction") as BookingAction? ?: throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
                } else
                    throw UnsupportedOperationException(BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")

            return NavExternalActivitiesArgs(__action)
        }
    }
}
