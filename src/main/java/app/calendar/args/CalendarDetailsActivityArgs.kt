package app.calendar.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

/**
 * CalendarDetailsActivity's launch arguments, as NavToCalendarDetails writes them: the log type
 * (1 a session, otherwise an exercise log), the session or exercise, and the session's images.
 */
data class CalendarDetailsActivityArgs(
    val type: Int,
    val session: Session?,
    val exercise: Exercise?,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarDetailsActivityArgs {
            bundle.setClassLoader(CalendarDetailsActivityArgs::class.java.classLoader)
            if (!bundle.containsKey("logType")) {
                throw IllegalArgumentException("Required argument \"logType\" is missing and does not have an android:defaultValue")
            }
            return CalendarDetailsActivityArgs(
                bundle.getInt("logType"),
                bundle.get("session") as Session?,
                bundle.get("exercise") as Exercise?,
                bundle.getString("urlImage"),
                bundle.getString("urlImageBackground")
            )
        }
    }
}
