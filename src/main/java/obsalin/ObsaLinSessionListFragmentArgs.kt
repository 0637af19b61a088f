/*
 * Rebuilds the session list arguments from the Bundle written by ActionToObsaLinListSessions,
 * requiring the "idWorkoutHeader" key.
 */
package obsalin

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObsaLinSessionListFragmentArgs(
    val idWorkoutHeader: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObsaLinSessionListFragmentArgs {
            bundle.classLoader = ObsaLinSessionListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("idWorkoutHeader")) {
                throw IllegalArgumentException("Required argument \"idWorkoutHeader\" is missing and does not have an android:defaultValue")
            }
            // The key was checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            val idWorkoutHeader: Int = bundle.getInt("idWorkoutHeader")
            return ObsaLinSessionListFragmentArgs(idWorkoutHeader)
        }
    }
}
