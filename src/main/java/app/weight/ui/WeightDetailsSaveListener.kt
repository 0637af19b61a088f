/*
 * Passes a result screen action to the weightViewModel of WeightDetailsFragment by calling
 * saveBasculeData.
 */
package app.weight.ui

import app.dialog.ResultScreenFragment
import com.zalnerix.health.ui.fragments.WeightDetailsFragment

class WeightDetailsSaveListener(private val fragment:WeightDetailsFragment) :
  ResultScreenFragment.ActionCallback {
  override fun onAction() {
    fragment.weightViewModel.saveBasculeData()
  }
}
