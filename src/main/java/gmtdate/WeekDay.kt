/*
 * Days of the week starting Monday; fromTimestamp shifts Calendar's Sunday-first numbering onto
 * them.
 */
package gmtdate

enum class WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
