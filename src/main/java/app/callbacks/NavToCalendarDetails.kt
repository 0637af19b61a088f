/*
 * Builds the Bundle of arguments for the calendar-details navigation action, with each value
 * stored under its property name. Session and Exercise go in as Parcelable when their class
 * implements it, and as Serializable otherwise. The check runs on the class, not the value, so a
 * null session or exercise takes the same branch and is stored as null.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class NavToCalendarDetails(
    val logType: Int,
    val session: Session?,
    val exercise: Exercise?,
    val urlImage: String?,
    val urlImageBackground: String?
): NavDirections {
    override val actionId: Int
        get() = R.id.nav_to_calendar_details

    override val arguments: Bundle
        get() = Bundle().apply {
        putInt("logType", logType)
        // If a class implements neither interface, its key is left out of the Bundle without any
        // error, unlike NavToHealthTest, which throws.
        if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
            putParcelable("session", session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
            putSerializable("session", session as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
            putParcelable("exercise", exercise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
            putSerializable("exercise", exercise as Serializable?)
        }
        putString("urlImage", urlImage)
        putString("urlImageBackground", urlImageBackground)
    }
}
