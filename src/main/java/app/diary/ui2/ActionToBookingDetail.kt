/*
 * Navigation direction that carries one BraveVanConfigData, under the name inductionConfigData, to
 * the booking detail fragment. The bundle is rebuilt each time the arguments are read. Equality
 * and hashing depend only on that config object.
 */
package app.diary.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import java.io.Serializable

/**
 * ActionToBookingDetail(inductionConfigData: BraveVanConfigData).
 *
 * It is a [NavDirections] that navigates to action_to_booking_detail_fragment.
 *
 * You can pass a [inductionConfigData] of type [BraveVanConfigData].
 */
class ActionToBookingDetail(val inductionConfigData: BraveVanConfigData) : NavDirections {
    override val actionId: Int = R.id.action_to_booking_detail_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The declared class decides the write, not the instance. Parcelable takes priority
            // over Serializable, and either way the key is inductionConfigData.
            if (Parcelable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putParcelable("inductionConfigData", this.inductionConfigData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putSerializable("inductionConfigData", this.inductionConfigData as Serializable)
            } else {
                // Thrown only when BraveVanConfigData implements neither interface, and only when
                // the arguments are read, not when the object is built.
                throw UnsupportedOperationException(
                    BraveVanConfigData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String {
        // The log label ends in Fragment, unlike the class name.
        return StringBuilder("ActionToBookingDetailFragment")
            .append("(inductionConfigData=").append(inductionConfigData)
            .append(")")
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBookingDetail) return false

        if (inductionConfigData != other.inductionConfigData) return false

        return true
    }

    /**
     * Derived from inductionConfigData only, so it matches equals.
     */
    override fun hashCode(): Int {
        var result = inductionConfigData.hashCode()
        return result
    }
}
