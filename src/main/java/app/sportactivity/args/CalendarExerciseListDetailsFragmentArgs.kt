/*
 * Rebuilds the arguments of the calendar exercise list details screen from a Bundle, reading the
 * same three keys that NavToCalendarSessionDetails writes. fromBundle checks the keys in order and
 * throws IllegalArgumentException on the first one missing, so a bundle without "session" fails
 * before the URL keys are looked at.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable
import androidx.navigation.NavArgs

data class CalendarExerciseListDetailsFragmentArgs(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarExerciseListDetailsFragmentArgs {
            // Set before any read so the bundle can unmarshal the app's Session class.
            bundle.classLoader = CalendarExerciseListDetailsFragmentArgs::class.java.classLoader
            val __session : Session?
            if (bundle.containsKey("session")) {
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
                        Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    // One get covers both the Parcelable and Serializable cases; the cast is to a
                    // nullable Session, so a stored null passes here and is rejected by the check
                    // below.
                    __session = bundle.get("session") as Session?
                } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__session == null) {
                    throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            // The URL keys must be present, but their values may be null: getString returns the
            // stored null and it is kept as is.
            val __urlImage : String?
            if (bundle.containsKey("urlImage")) {
                __urlImage = bundle.getString("urlImage")
            } else {
                throw IllegalArgumentException("Required argument \"urlImage\" is missing and does not have an android:defaultValue")
            }
            val __urlImageBackground : String?
            if (bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                throw IllegalArgumentException("Required argument \"urlImageBackground\" is missing and does not have an android:defaultValue")
            }
            return CalendarExerciseListDetailsFragmentArgs(__session, __urlImage, __urlImageBackground)
        }
    }
}
