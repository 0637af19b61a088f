/*
 * Navigation directions that carry the entered sign-up data and the chosen center to the sign-up
 * steps destination. Each read of arguments builds a new Bundle that holds both values under fixed
 * keys. Equality and the hash use both values, so two directions with equal data compare equal.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

class ActionToStepsSignUp(val registerData: RegisterData, val centerRegisterInfo: CenterRegisterInfo) : NavDirections {

    override fun toString(): String {
        // The center value is labelled centerToken, which matches its bundle key rather than its
        // property name.
        return "ActionToStepsSignUp(registerData=$registerData, centerToken=$centerRegisterInfo)"
    }
    override val actionId: Int = R.id.action_to_steps_sign_up
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These checks test the declared classes, not the runtime objects, so the same branch
            // is taken on every call; if a type implements neither interface, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                // The receiving side finds the center under the key centerToken, not
                // centerRegisterInfo.
                result.putParcelable("centerToken", this.centerRegisterInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putSerializable("centerToken", this.centerRegisterInfo as Serializable)
            } else {
                throw UnsupportedOperationException(CenterRegisterInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        var result = registerData.hashCode()
        // This is the usual 31-multiplier combine: swapping the two values generally gives a
        // different hash.
        result = 31 * result + centerRegisterInfo.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ActionToStepsSignUp
        if (registerData != other.registerData) return false
        if (centerRegisterInfo != other.centerRegisterInfo) return false
        return true
    }
}
