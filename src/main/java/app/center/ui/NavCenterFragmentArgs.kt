/*
 * Holds the single scrollToContact navigation flag and rebuilds it from a Bundle through
 * fromBundle.
 */
package app.center.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NavCenterFragmentArgs(
    val scrollToContact: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavCenterFragmentArgs {
            val scrollToContact: Boolean
            bundle.setClassLoader(NavCenterFragmentArgs::class.java.classLoader)
            // A missing key yields false, the same as the constructor default.
            if (bundle.containsKey("scrollToContact")) {
                scrollToContact = bundle.getBoolean("scrollToContact")
            } else {
                scrollToContact = false
            }
            return NavCenterFragmentArgs(scrollToContact)
        }
    }
}
