/*
 * Describes the navigation move from the gender step to the birthdate step. It passes the
 * registration data and center info along unchanged. Reading `arguments` writes both values into a
 * new Bundle under "registerData" and "centerToken", which are the keys that the `fromBundle`
 * methods of the argument classes in this package expect. As a data class, two instances compare
 * equal when both carried values are equal.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionStepsGenderToStepsBirthdate(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    /**
     * Identifies which navigation action this move triggers.
     */
    override val actionId: Int = R.id.action_steps_gender_to_steps_birthdate

    /**
     * The storage form is decided from the declared type alone. A type that is neither Parcelable
     * nor Serializable fails here with `UnsupportedOperationException` on each access.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable takes priority over Serializable when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The second value follows the same order of checks under its own key.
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
