/*
 * Carries the required navigation argument timeInMillis, rebuilt from a Bundle by fromBundle.
 */
package sportactivity

import android.os.Bundle
import androidx.navigation.NavArgs

data class TypeRegisterSportActivityFragmentArgs(
    val timeInMillis: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TypeRegisterSportActivityFragmentArgs {
            // Set before reading so the bundle unparcels with this app's class loader.
            bundle.setClassLoader(TypeRegisterSportActivityFragmentArgs::class.java.classLoader)
            val __timeInMillis : Long
            // The key check matters because getLong returns 0 for an absent key, which a real zero
            // timestamp could not be told apart from.
            if (bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
            } else {
                throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
            }
            return TypeRegisterSportActivityFragmentArgs(__timeInMillis)
        }
    }
}
