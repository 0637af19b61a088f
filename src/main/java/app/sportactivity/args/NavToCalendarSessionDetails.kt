package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable
import u3.b0_2

/**
 * Passes a session and two optional image URLs; the key strings must match the ones read in
 * CalendarExerciseListDetailsFragmentArgs.fromBundle.
 */
data class NavToCalendarSessionDetails(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : b0_2 {
    override fun b(): Int = R.id.nav_to_calendar_session_details

    override fun a(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
            result.putParcelable("session", session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
            result.putSerializable("session", session as Serializable)
        } else {
            throw UnsupportedOperationException(Session::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null URLs are still written, so the keys are present and the reading side's containsKey
        // checks pass.
        result.putString("urlImage", urlImage)
        result.putString("urlImageBackground", urlImageBackground)
        return result
    }
}
