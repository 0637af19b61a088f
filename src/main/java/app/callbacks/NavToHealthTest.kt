/*
 * Builds the navigation arguments for the health-test action, putting the single
 * HealthTestArguments value under the key "healthTestArguments", stored as Parcelable or else as
 * Serializable.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class NavToHealthTest(
    val healthTestArguments: HealthTestArguments
): NavDirections {
    override val actionId: Int = R.id.nav_to_health_test

    override val arguments: Bundle
        get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
            putParcelable("healthTestArguments", healthTestArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
            putSerializable("healthTestArguments", healthTestArguments as Serializable)
        } else {
            // This is thrown every time arguments is read while the class implements neither
            // interface, so navigation fails rather than sending a Bundle that lacks the value.
            throw UnsupportedOperationException(HealthTestArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
