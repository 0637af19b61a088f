/*
 * Navigation arguments for a diet screen, holding one optional DietViewData read from a Bundle
 * under the key "dietDay".
 */
package diet2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

data class DietActivityArgs(
    val dietDay: DietViewData? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietActivityArgs {
            bundle.setClassLoader(DietActivityArgs::class.java.classLoader)
            val __dietDay : DietViewData?
            if (bundle.containsKey("dietDay")) {
                // The check looks at the class, not the stored value, so it gives the same result
                // on every call; a key that is present but holds null still yields null.
                if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                    __dietDay = bundle.get("dietDay") as DietViewData?
                } else {
                    throw UnsupportedOperationException(DietViewData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __dietDay = null
            }
            return DietActivityArgs(__dietDay)
        }
    }
}
