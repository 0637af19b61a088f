/*
 * Recovers the gender step's arguments, the registration data and center info, from the Bundle it
 * was opened with. `fromBundle` sets the class loader and then validates and reads "registerData"
 * followed by "centerToken". It throws `UnsupportedOperationException` for an unsupported type and
 * `IllegalArgumentException` for a missing key or a null value. For instance, a Bundle where
 * "registerData" maps to null fails immediately, and "centerToken" is never looked at.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsGenderFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsGenderFragmentArgs {
            // The Bundle needs this class's loader to rebuild the app's Parcelable or Serializable
            // objects. Setting it after a read would be too late for that read.
            bundle.setClassLoader(StepsGenderFragmentArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // The decision rests on the declared type. An object of another type under this
                // key makes the cast below throw `ClassCastException`.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key exists but holds null; a non-null argument cannot be built from it.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // With no fallback value, an absent key always ends here.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Checked only once the registration data has been accepted.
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
            // Reached only when both values passed every check, so neither is null.
            return StepsGenderFragmentArgs(__registerData, __centerToken)
        }
    }
}
