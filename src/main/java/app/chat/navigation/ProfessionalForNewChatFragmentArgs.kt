/*
 * Reads the optional professional category for the new-chat screen from a Bundle; unlike the
 * conversation arguments, nothing here is required.
 */
package app.chat.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.io.Serializable

data class ProfessionalForNewChatFragmentArgs(
    val category: ProfessionalCategory? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalForNewChatFragmentArgs {
            bundle.setClassLoader(ProfessionalForNewChatFragmentArgs::class.java.classLoader)
            val __category : ProfessionalCategory?
            if (bundle.containsKey("category")) {
                // The type check runs only when the key exists, so an unsupported category type
                // fails only for bundles that carry one.
                if (Parcelable::class.java.isAssignableFrom(ProfessionalCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                    __category = bundle.get("category") as ProfessionalCategory?
                } else {
                    throw UnsupportedOperationException(ProfessionalCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __category = null
            }
            return ProfessionalForNewChatFragmentArgs(__category)
        }
    }
}
