/*
 * Re-labels the progress tab's fit data blocks when the Fit permission dialog calls execute.
 */
package app.callbacks

import app.fit.FitPermissionDialog

class ProgressRefreshCallback(
    private val fragment: ProfileProgressTabFragment
) : FitPermissionDialog.Callback {

    override fun execute() {
        fragment.bindProgressItems()
    }
}
