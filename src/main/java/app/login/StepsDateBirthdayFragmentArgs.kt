/*
 * Turns the Bundle delivered to the birthday-date step back into typed arguments holding the
 * registration data and the center info. `fromBundle` requires both keys, "registerData" and
 * "centerToken". For each key it checks that the type can be stored in a Bundle, that the key
 * exists, and that the value is not null, throwing on the first failure. Since `registerData` is
 * handled first, a Bundle missing both keys reports only `registerData`.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsDateBirthdayFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsDateBirthdayFragmentArgs {
            // Must come before the `get` calls; otherwise the Bundle may not find the classes it
            // needs to rebuild the stored objects.
            bundle.setClassLoader(StepsDateBirthdayFragmentArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // Either interface is accepted here, because reading the value back uses the same
                // generic `get` for both storage forms.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // A stored object of an unrelated type makes this cast throw
                    // `ClassCastException` instead of the argument errors below.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under the key is rejected with `IllegalArgumentException`, just
                // like an absent key.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerData\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Same three-stage check for the center info, run only after the registration data is
            // accepted.
            val __centerToken : CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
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
            // Both values are non-null here, so the constructor gets exactly what was stored, with
            // no defaults.
            return StepsDateBirthdayFragmentArgs(__registerData, __centerToken)
        }
    }
}
