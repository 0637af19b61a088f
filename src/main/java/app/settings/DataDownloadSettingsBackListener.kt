/*
 * Goes back and then finishes the host activity when the action fires. Both steps are skipped if
 * the fragment has no activity.
 */
package app.settings

import app.dialog.ResultScreenFragment
import com.zalnerix.settings.ui.DataDownloadSettingsFragment

internal class DataDownloadSettingsBackListener(val fragment: DataDownloadSettingsFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.activity?.onBackPressed()
        fragment.activity?.finish()
    }
}
