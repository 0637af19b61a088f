package app.weight.ui

import app.dialog.ResultScreenFragment
import com.zalnerix.health.ui.fragments.WeightDetailsFragment

class WeightDetailsSaveListener(private val fragment:WeightDetailsFragment) :
  ResultScreenFragment.ActionCallback {
  override fun onAction() {
    // The pager is saved first, so the view model save sees its latest input; a null adapter is
    // skipped.
    fragment.pagerAdapter?.save()
    fragment.viewModel.save()
  }
}
