/*
 * TextWatcher for ManualRegisterWeightFragment that calls updateSaveEnabled on every text change.
 * The before and after hooks are left empty.
 */
package app.weight.ui

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment

class WeightTextWatcher(private val fragment: ManualRegisterWeightFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    fragment.updateSaveEnabled()
  }

  override fun afterTextChanged(s: Editable?) {}
}
