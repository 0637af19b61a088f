/*
 * Navigation arguments holding one optional ElbeMexAction, read from a Bundle under the key
 * "elbeMexAction".
 */
package elbemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import java.io.Serializable

data class ElbeMexActivityArgs(
        val elbeMexAction: ElbeMexAction? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElbeMexActivityArgs {
            // Setting the class loader lets Parcelable or Serializable values of app classes be
            // unmarshalled from the bundle.
            bundle.setClassLoader(ElbeMexActivityArgs::class.java.classLoader)
            val __elbeMexAction : ElbeMexAction?
            if (bundle.containsKey("elbeMexAction")) {
                // The type check runs only when the key is present. If ElbeMexAction implements
                // neither Parcelable nor Serializable, reading the argument throws instead of
                // casting.
                if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                    __elbeMexAction = bundle.get("elbeMexAction") as ElbeMexAction?
                } else {
                    throw UnsupportedOperationException(ElbeMexAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same as the constructor's default.
                __elbeMexAction = null
            }
            return ElbeMexActivityArgs(__elbeMexAction)
        }
    }
}
