/*
 * Shows the loading overlay and hides the delete button before asking the view model to delete the
 * account, so the button cannot be tapped again meanwhile.
 */
package app.settings

import android.view.View
import app.dialog.ResultScreenFragment
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment

internal class DeleteAccountClickListener(val fragment: DeleteAccountSettingsFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        fragment.binding.layoutButtonDeleteAccount.visibility = View.GONE
        fragment.viewModel.deleteAccount()
    }
}
