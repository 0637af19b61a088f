/*
 * Holds the two required navigation arguments for the sign-up steps activity and rebuilds them
 * from a Bundle. fromBundle reads registerData and then centerToken with the same steps: it
 * requires the key to be present, checks that the declared type can be stored in a Bundle, reads
 * the value and rejects null. Any failed check throws before the args object is built.
 */
package app.signup2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class MainStepsSignUpActivityArgs(
    val registerData : RegisterData,
    val centerToken : CenterRegisterInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainStepsSignUpActivityArgs {
            // The class loader is set before any read, because without it the Bundle may be unable
            // to find these app classes when unparceling their values.
            bundle.setClassLoader(MainStepsSignUpActivityArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // This check looks at the declared class, not the stored value, so it gives the
                // same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // bundle.get returns Any?, and the cast is to a nullable type, so a key stored
                    // with a null value gets past the cast and is rejected just below.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key and a key holding null both throw IllegalArgumentException, but
                // with different messages that let the two cases be told apart.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
            }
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
                    throw IllegalArgumentException("Argument \"centerToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"centerToken\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when both values are non-null; smart casts let the
            // nullable locals be passed to the non-null constructor parameters.
            return MainStepsSignUpActivityArgs(__registerData, __centerToken)
        }
    }
}
