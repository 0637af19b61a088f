/*
 * Handles a center pick for the register form: it stores the item on the fragment, shows its name
 * in the center field, drops focus and re-checks the form.
 */
package app.login

import app.observers.CenterSelectionListener
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class CenterSelectedListener(private val registerFragment: RegisterFragment): CenterSelectionListener {

    override fun onCenterSelected(item: CentersToRegisterItem) {
        registerFragment.selectedCenter = item
        registerFragment.binding.spinnerInput.setText(registerFragment.selectedCenter?.name)
        registerFragment.binding.spinnerInput.clearFocus()
        // The form check needs selectedCenter to be non-null, so Next can only become enabled
        // after this call.
        registerFragment.updateNextButtonState()
    }
}
