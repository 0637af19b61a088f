/*
 * Hides the fragment's extra view on a result-screen action; INVISIBLE keeps the view's layout
 * space, unlike GONE.
 */
package app.fragment.callback

import android.view.View
import app.dialog.ResultScreenFragment

class LoadingHider(val fragment: ReadQrFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.binding.extraView.visibility = View.INVISIBLE
    }
}
