/*
 * Result-screen action that sends a back press to the fragment's host activity, and does nothing
 * if the fragment is detached.
 */
package app.chat.navigation

import com.zalnerix.chat.ui.fragments.ConversationFragment
import app.dialog.ResultScreenFragment

class BackNavigationHandler(private val fragment: ConversationFragment) :
    ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.activity?.onBackPressed()
    }
}
