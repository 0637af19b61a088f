/*
 * Reads the height step's arguments, the registration data and the center info, from its incoming
 * Bundle and offers the data under a second name, `signUpToken`. That getter returns the very same
 * `registerData` object rather than a copy. `fromBundle` checks "registerData" before
 * "centerToken" and throws on the first problem it finds. For example, a Bundle with a valid
 * "registerData" but no "centerToken" still ends in `IllegalArgumentException`, because every
 * argument is required.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsHeightFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    /**
     * The sign-up data under the name the height step's next button (app.center.ui.ClickHandler 24)
     * reads it.
     */
    val signUpToken: RegisterData get() = registerData

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsHeightFragmentArgs {
            // Set before reading so that unpacking can load the app's own classes for the stored
            // values.
            bundle.setClassLoader(StepsHeightFragmentArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // Only the declared type is examined. If the stored value has a different runtime
                // type, the cast throws `ClassCastException`.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Null stored under the key counts as invalid, the same as no key at all.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so its absence always throws.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Evaluated only after `registerData` passed, so errors are reported one at a time in
            // this order.
            val __centerToken : CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
                // Parcelable and Serializable are both read back with the same generic `get`, so
                // either one qualifies.
                if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
                                Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                    __centerToken = bundle.get("centerToken") as CenterRegisterInfo?
                } else {
                    throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__centerToken == null) {
                    throw IllegalArgumentException(
                        "Argument \"centerToken\" is marked as non-null " +
                            "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"centerToken\" is missing and " +
                            "does not have an android:defaultValue"
                )
            }
            // Both locals have been proven non-null above, which satisfies the non-null
            // constructor parameters.
            return StepsHeightFragmentArgs(__registerData, __centerToken)
        }
    }
}
