/*
 * Result screen callback that finishes the activity hosting WeightDetailsFragment. It does nothing
 * if the fragment is detached.
 */
package app.weight.ui

import app.dialog.ResultScreenFragment
import com.zalnerix.health.ui.fragments.WeightDetailsFragment

class WeightDetailsCloseListener(private val fragment: WeightDetailsFragment) :
  ResultScreenFragment.ActionCallback {
  override fun onAction() {
    fragment.activity?.finish()
  }
}
