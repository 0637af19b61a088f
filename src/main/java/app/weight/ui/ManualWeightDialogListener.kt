/*
 * Passes a result screen action to ManualRegisterWeightFragment by calling its validateAndSave
 * method.
 */
package app.weight.ui

import app.dialog.ResultScreenFragment
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment

class ManualWeightDialogListener(private val fragment: ManualRegisterWeightFragment) :
  ResultScreenFragment.ActionCallback {
  override fun onAction() {
    fragment.validateAndSave()
  }
}
