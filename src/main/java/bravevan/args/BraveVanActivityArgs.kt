/*
 * Rebuilds the activity's navigation arguments from a Bundle through fromBundle, which requires
 * exactly one key, inductionConfigData, holding a non-null BraveVanConfigData. Each problem throws
 * instead of falling back to a default.
 */
package bravevan.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import java.io.Serializable

data class BraveVanActivityArgs(
    val inductionConfigData: BraveVanConfigData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraveVanActivityArgs {
            // Setting the class loader lets the bundle unmarshal BraveVanConfigData when the value
            // is read.
            bundle.setClassLoader(BraveVanActivityArgs::class.java.classLoader)
            val `inductionConfigData`: BraveVanConfigData
            if (bundle.containsKey("inductionConfigData")) {
                // This reflection check runs on every call; if the type is neither Parcelable nor
                // Serializable, the method throws UnsupportedOperationException even when the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(BraveVanConfigData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                    // If the key is present but holds null, the elvis throws
                    // IllegalArgumentException; a value of another type fails at the cast.
                    `inductionConfigData` =
                            bundle.get("inductionConfigData") as BraveVanConfigData?
                                    ?:
                            throw IllegalArgumentException("Argument \"inductionConfigData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${BraveVanConfigData::class.java} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key always throws, because there is no default value.
                throw IllegalArgumentException("Required argument \"inductionConfigData\" is missing and does not have an android:defaultValue")
            }
            return BraveVanActivityArgs(`inductionConfigData`)
        }
    }
}
