/*
 * Describes the navigation action toward the sport detail screen, storing the Int action, the
 * basic data and the new Sport in a Bundle. AddOrReplaceSportDetailFragmentArgs.fromBundle reads
 * the same three keys back, so the key strings here and there must stay identical.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceSportDetail(

    val action: Int,

    val basicData: AddOrReplaceBasicData,

    val newSport: Sport,

    ) : NavDirections {
    override val actionId = R.id.action_to_add_or_replace_sport_detail

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // A missing or renamed action key makes fromBundle on the receiving side throw
            // IllegalArgumentException, since action has no default.
            result.putInt("action", this.action)
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putParcelable("basicData", this.basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                result.putSerializable("basicData", this.basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Sport is written as Parcelable when its class implements it, otherwise as
            // Serializable. fromBundle reads either form with a plain get and a cast.
            if (Parcelable::class.java.isAssignableFrom(Sport::class.java)) {
                result.putParcelable("newSport", this.newSport as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sport::class.java)) {
                result.putSerializable("newSport", this.newSport as Serializable)
            } else {
                throw UnsupportedOperationException(Sport::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
