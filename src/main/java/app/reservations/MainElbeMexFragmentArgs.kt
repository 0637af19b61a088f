/*
 * Builds the navigation arguments for MainElbeMexFragment from a Bundle, reading an optional
 * action that stays null when its key is absent.
 */
package app.reservations

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class MainElbeMexFragmentArgs(
  val elbeMexAction: ElbeMexAction? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainElbeMexFragmentArgs {
      // The class loader is set so the bundle can unpack the app's Parcelable or Serializable
      // action class.
      bundle.classLoader = MainElbeMexFragmentArgs::class.java.classLoader
      val __elbeMexAction : ElbeMexAction?
      if (bundle.containsKey("elbeMexAction")) {
        // An action class that a Bundle cannot hold is rejected with an exception before any cast
        // is tried.
        if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java)
            || Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
          __elbeMexAction = bundle.get("elbeMexAction") as ElbeMexAction?
        } else {
          throw UnsupportedOperationException(ElbeMexAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __elbeMexAction = null
      }
      return MainElbeMexFragmentArgs(__elbeMexAction)
    }
  }
}
