/*
 * Rebuilds the terms-and-conditions screen's two arguments from the Bundle it received.
 * `fromBundle` reads "registerData" first and then "centerToken", and it fails with an exception
 * instead of returning an object with a missing or null value. For example, a Bundle holding only
 * "registerData" passes the first block and then throws the "centerToken is missing" error. If
 * both keys are absent, the error names `registerData`, because that one is checked first.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class SignUpTermsConditionsFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTermsConditionsFragmentArgs {
            // The class loader is set before any value is read so that the Bundle can resolve the
            // app's own Parcelable and Serializable classes when it unpacks them.
            bundle.setClassLoader(SignUpTermsConditionsFragmentArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // This test looks only at the declared class. If the key holds an object of some
                // other type, the cast below throws `ClassCastException`.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is treated as an error, the same as a
                // missing key.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default value exists, so a Bundle without this key cannot produce an args
                // object.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Read only after `registerData` has passed every check.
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
            // By this point both locals are known to be non-null, which is what lets them be
            // passed to the non-null constructor parameters.
            return SignUpTermsConditionsFragmentArgs(__registerData, __centerToken)
        }
    }
}
