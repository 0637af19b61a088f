package app.login

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionStepsBlankFragmentToStepsGender(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo,
) : NavDirections {
    /**
     * A new Bundle is built on each read, so a change to the passed objects after construction is
     * not reflected. If a type is both Parcelable and Serializable, the Parcelable path is used.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putParcelable("registerData", this.registerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putSerializable("registerData", this.registerData as Serializable)
        } else {
            // The check is on the declared class, so a type that is neither Parcelable nor
            // Serializable fails the first time arguments is read, not at construction.
            throw UnsupportedOperationException(RegisterData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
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

    override val actionId: Int = R.id.action_steps_blank_fragment_to_steps_gender
}
