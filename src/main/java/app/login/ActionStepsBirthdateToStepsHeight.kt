/*
 * Describes the navigation move from the birthdate step to the height step and carries the
 * registration data and center info forward. The `arguments` getter packs both values into a new
 * Bundle under the keys "registerData" and "centerToken". `StepsHeightFragmentArgs.fromBundle`
 * reads those same keys back, so renaming a key on only one side makes that `fromBundle` throw for
 * a missing argument.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionStepsBirthdateToStepsHeight(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    /**
     * Resource id of the navigation action that the navigation controller looks up when it is
     * given these directions.
     */
    override val actionId: Int = R.id.action_steps_birthdate_to_steps_height

    /**
     * A fresh Bundle is built on each read, so changes a caller makes to one returned Bundle do
     * not carry over to the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime object. Parcelable is
            // tested first, so a type that implements both interfaces is always stored with
            // `putParcelable`.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same decision as for `registerData`. If neither branch matches, the exception is
            // thrown before anything is returned.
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
