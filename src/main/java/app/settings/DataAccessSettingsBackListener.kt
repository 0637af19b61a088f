/*
 * Sends the host activity back when the result screen action fires, and does nothing once the
 * fragment is detached.
 */
package app.settings

import app.dialog.ResultScreenFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment

internal class DataAccessSettingsBackListener(val fragment: DataAccessSettingsFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.activity?.onBackPressed()
    }
}
