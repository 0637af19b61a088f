/*
 * Reads the RegisterInCalendarDetailsData that the register-logs directions classes store under
 * "data" back out of a Bundle for the receiving screen. A bundle without the key, or with null
 * under it, is rejected with IllegalArgumentException and yields no args object.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable
import androidx.navigation.NavArgs

data class RegisterActivityLogsInCalendarDetailsFragmentArgs(
    val data: RegisterInCalendarDetailsData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarDetailsFragmentArgs {
            // Set before reading so the bundle can rebuild the app's own class when it unmarshals
            // the stored object.
            bundle.classLoader = RegisterActivityLogsInCalendarDetailsFragmentArgs::class.java.classLoader
            val __data : RegisterInCalendarDetailsData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                    // The cast allows null, so a value that is present but null reaches the
                    // explicit check below and does not fail the cast.
                    __data = bundle.get("data") as RegisterInCalendarDetailsData?
                } else {
                    throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RegisterActivityLogsInCalendarDetailsFragmentArgs(__data)
        }
    }
}
