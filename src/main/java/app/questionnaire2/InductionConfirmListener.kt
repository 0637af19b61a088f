/*
 * When the info dialog closes, hides the induction form, shows the loading overlay and starts
 * sending the form through the fragment's view model.
 */
package app.questionnaire2

import android.view.View
import app.dialog.InfoDialogFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment

class InductionConfirmListener(private val fragment: InductionFormFragment) : InfoDialogFragment.InfoDialogListener {

    override fun onClose() {
        fragment.binding.formContent.visibility = View.INVISIBLE
        fragment.binding.loadingOverlay.visibility = View.VISIBLE
        fragment.viewModel.sendInductionFormCoroutine()
    }

}
