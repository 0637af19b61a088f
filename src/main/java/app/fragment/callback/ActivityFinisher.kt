/*
 * Finishes the fragment's hosting activity on a result-screen action, and does nothing when the
 * fragment is detached.
 */
package app.fragment.callback

import app.dialog.ResultScreenFragment

class ActivityFinisher(val fragment: ReadQrFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.activity?.finish()
    }
}
