package app.format

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.LoadingDialog

/**
 * Shows and hides the loading dialog over a screen, through the screen's child fragment manager.
 * Showing twice keeps a single dialog; hiding when none is shown does nothing.
 */
class LoadingUtil(private val fragmentManager: FragmentManager) {

    fun show() {
        if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved) {
            LoadingDialog().show(fragmentManager, TAG)
        }
    }

    fun hide() {
        (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private companion object {
        const val TAG = "LOADING_DIALOG"
    }
}
