package induction

import android.view.View
import androidx.lifecycle.Observer
import adapters.FormPageAdapter
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment

/**
 * Observer of a loaded form, merged by the release build: the kind picks the screen. Kind 0 is
 * the induction survey: the loading overlay goes and the survey's pages are shown; a form that
 * failed to load (null) leaves the screen.
 */
class FormStateObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<FormMapper.CompleteForm?> {

    override fun onChanged(value: FormMapper.CompleteForm?) {
        when (kind) {
            0 -> {
                val fragment = target as InductionFormFragment
                fragment.binding.loadingOverlay.visibility = View.GONE
                if (value == null) {
                    fragment.activity?.onBackPressed()
                    return
                }
                fragment.binding.formViewpager.adapter = FormPageAdapter(value, value.isCompleted)
                fragment.binding.formContent.visibility = View.VISIBLE
            }
        }
    }
}
