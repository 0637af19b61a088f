/*
 * Describes the navigation move from the height step to the terms-and-conditions step. It hands
 * over the collected registration data and the center info. The `arguments` getter writes them
 * under "registerData" and "centerToken", the keys `SignUpTermsConditionsFragmentArgs.fromBundle`
 * requires. A Bundle missing either key makes that method throw, so both puts must stay.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionStepsHeightToSignUpTermsConditions(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    /**
     * Action id that the navigation controller uses to find the destination.
     */
    override val actionId: Int = R.id.action_steps_height_to_sign_up_terms_conditions

    /**
     * Builds a new Bundle on every access. Each value is stored as Parcelable if its class allows
     * it, otherwise as Serializable.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Because Parcelable is tested first, a class implementing both interfaces goes
            // through `putParcelable`.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same selection for the center info; an unsupported type throws before the Bundle is
            // returned.
            if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putParcelable("centerToken", this.centerToken as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putSerializable("centerToken", this.centerToken as Serializable)
            } else {
                throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
