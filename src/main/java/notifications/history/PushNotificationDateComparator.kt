package notifications.history

import com.zalnerix.common.entities.api.notifications.PushNotification
import java.util.Comparator

// Orders notifications by their sent date, newest first.
class PushNotificationDateComparator : Comparator<PushNotification> {
    /**
     * Compares dateSent values in reverse order so that the newest comes first; equal dates
     * compare as equal.
     */
    override fun compare(pushLeft: PushNotification, pushRight: PushNotification): Int {
        return compareValues(pushRight.dateSent, pushLeft.dateSent)
    }
}
