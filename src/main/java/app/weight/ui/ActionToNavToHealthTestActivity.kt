/*
 * Navigation action with its own action id that passes a HealthTestArguments value on. The
 * arguments getter creates a Bundle on every read and stores the value under
 * "healthTestArguments". It picks the Parcelable or Serializable put method by checking the
 * class's interfaces at runtime.
 */
package app.weight.ui

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToNavToHealthTestActivity(
  val healthTestArguments: HealthTestArguments
) : NavDirections {
  override val actionId = R.id.action_to_nav_to_health_test_activity

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Because Parcelable is checked before Serializable, a type implementing both goes through
      // putParcelable.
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
