/*
 * Rebuilds the health test activity's single argument from a Bundle, in the same way as
 * ScheduledVideoCallFragmentArgs. healthTestArguments must be present and non-null, and its type
 * must be Parcelable or Serializable; otherwise the read throws.
 */
package app.healthtest.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable
import androidx.navigation.NavArgs

data class HealthTestActivityArgs(val healthTestArguments: HealthTestArguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthTestActivityArgs {
            // The class loader is set first, so that the bundle can rebuild a HealthTestArguments
            // stored as Parcelable or Serializable.
            bundle.setClassLoader(HealthTestActivityArgs::class.java.classLoader)
            val __healthTestArguments: HealthTestArguments?
            if (bundle.containsKey("healthTestArguments")) {
                // This is a check on the type, not on the stored value; a type that is neither
                // kind is rejected with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                    // bundle.get returns an untyped object. The cast to the nullable type lets a
                    // stored null through to the null check below instead of failing at the cast.
                    __healthTestArguments =
                            bundle.get("healthTestArguments") as HealthTestArguments?
                } else {
                    throw UnsupportedOperationException(HealthTestArguments::class.java
                            .name + " must implement Parcelable or Serializable or must be " +
                            "an Enum.")
                }
                if (__healthTestArguments == null) {
                    throw IllegalArgumentException("Argument \"healthTestArguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so an absent key is an error rather than an empty argument.
                throw IllegalArgumentException("Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue")
            }
            return HealthTestActivityArgs(__healthTestArguments)
        }
    }
}
