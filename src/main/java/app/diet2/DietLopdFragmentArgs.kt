/*
 * Carries the generateDiet navigation flag and rebuilds it from a Bundle, using false when the key
 * is absent.
 */
package app.diet2

import android.os.Bundle
import androidx.navigation.NavArgs

data class DietLopdFragmentArgs(
    val generateDiet: Boolean = false
) : NavArgs {

    /**
     * Replaces the data class's default text with a fixed label that spells the class name in a
     * different case.
     */
    override fun toString(): String = "DietLOPDFragmentArgs(generateDiet=$generateDiet)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DietLopdFragmentArgs {
            bundle.classLoader = DietLopdFragmentArgs::class.java.classLoader
            val __generateDiet: Boolean
            if (bundle.containsKey("generateDiet")) {
                __generateDiet = bundle.getBoolean("generateDiet")
            } else {
                __generateDiet = false
            }
            return DietLopdFragmentArgs(__generateDiet)
        }
    }
}
