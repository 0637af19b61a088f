/*
 * Carries the isSettings navigation flag for the scale configuration screen and rebuilds it from a
 * Bundle.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class BasculeConfigFragmentArgs(
    val isSettings: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BasculeConfigFragmentArgs {
            bundle.classLoader = BasculeConfigFragmentArgs::class.java.classLoader
            val __isSettings: Boolean
            // When the key is absent it falls back to false, matching the constructor default.
            if (bundle.containsKey("isSettings")) {
                __isSettings = bundle.getBoolean("isSettings")
            } else {
                __isSettings = false
            }
            return BasculeConfigFragmentArgs(__isSettings)
        }
    }
}
