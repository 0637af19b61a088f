package gmtdate

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {
    companion object {
        init {
            // Computed once at class load; the value is not kept
            fromTimestamp(0L)
        }
    }

    /**
     * Ordering uses only the timestamp, while data class equality compares every field.
     */
    override operator fun compareTo(other: GMTDate): Int = this.timestamp.compareTo(other.timestamp)
}
