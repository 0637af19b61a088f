/*
 * Runs the fragment's generateDiet whenever the result screen's action fires.
 */
package app.diet2

import app.dialog.ResultScreenFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

internal class GenerateDietFragmentCallback(val fragment: GenerateDietFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.run {
            generateDiet()
        }
    }
}
