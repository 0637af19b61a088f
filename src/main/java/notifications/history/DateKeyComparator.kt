package notifications.history

import java.util.Comparator

// Orders the date keys from newest to oldest.
class DateKeyComparator : Comparator<String> {
    /**
     * String comparison, so newest first only holds if keys sort lexically by date.
     */
    override fun compare(keyLeft: String, keyRight: String): Int {
        return compareValues(keyRight, keyLeft)
    }
}
