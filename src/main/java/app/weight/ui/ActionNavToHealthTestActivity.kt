/*
 * Navigation action that carries one HealthTestArguments value to the destination behind its
 * action id. Each read of arguments builds a new Bundle. The getter puts the value under the
 * "healthTestArguments" key, as Parcelable or as Serializable, depending on which interface the
 * class implements at runtime.
 */
package app.weight.ui

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionNavToHealthTestActivity(
  val healthTestArguments: HealthTestArguments
) : NavDirections {
  override val actionId = R.id.action_nav_to_health_test_activity

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a class implementing both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
        result.putParcelable("healthTestArguments", this.healthTestArguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
        result.putSerializable("healthTestArguments", this.healthTestArguments as Serializable)
      } else {
        throw UnsupportedOperationException(HealthTestArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
