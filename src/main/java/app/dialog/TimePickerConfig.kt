/*
 * Carries a time picker's title, starting time and TimeSetListener, along with fixed ranges of 0
 * to 8 hours and 0 to 59 minutes and seconds, which TimeDurationPickerDialog applies to its
 * pickers. equals, hashCode and toString cover all nine properties. Because the bounds are
 * constants in every instance, two configs differ only in title, timeDefault or listener.
 */
package app.dialog

class TimePickerConfig(
    val title: String,
    val timeDefault: Int,
    val listener: TimeSetListener
) {
    /**
     * The bounds are initialised here rather than taken as constructor parameters, so every config
     * gets the same ranges.
     */
    val minHour = 0
    val maxHour = 8
    val minMinute = 0
    val maxMinute = 59
    val minSecond = 0
    val maxSecond = 59

    override fun toString(): String {
        return "TimePickerConfigData(title=$title, minHourValue=$minHour, maxHourValue=$maxHour, " +
                "minMinuteValue=$minMinute, maxMinuteValue=$maxMinute, minSecondValue=$minSecond, " +
                "maxSecondValue=$maxSecond, timeDefault=$timeDefault, listener=$listener)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimePickerConfig) return false
        if (title != other.title) return false
        if (minHour != other.minHour) return false
        if (maxHour != other.maxHour) return false
        if (minMinute != other.minMinute) return false
        if (maxMinute != other.maxMinute) return false
        if (minSecond != other.minSecond) return false
        if (maxSecond != other.maxSecond) return false
        if (timeDefault != other.timeDefault) return false
        if (listener != other.listener) return false
        return true
    }

    /**
     * Folds each property in with the 31 multiplier, adding Int values directly and letting the
     * sum wrap on overflow; it uses the same properties as equals, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + minHour
        result = 31 * result + maxHour
        result = 31 * result + minMinute
        result = 31 * result + maxMinute
        result = 31 * result + minSecond
        result = 31 * result + maxSecond
        result = 31 * result + timeDefault
        result = 31 * result + listener.hashCode()
        return result
    }
}
