/*
 * Navigation directions for nav_to_calendar_session_details that pack a Session and two optional
 * image URLs; CalendarExerciseListDetailsFragmentArgs reads the same three keys back.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable
import androidx.navigation.NavDirections

data class NavToCalendarSessionDetails(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavDirections {
    override val actionId: Int get() = R.id.nav_to_calendar_session_details

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
            result.putParcelable("session", session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
            result.putSerializable("session", session as Serializable)
        } else {
            throw UnsupportedOperationException(Session::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString is called even for a null URL, so the key is always present; the reading side
        // requires both keys and would throw if they were left out.
        result.putString("urlImage", urlImage)
        result.putString("urlImageBackground", urlImageBackground)
        return result
    }
}
