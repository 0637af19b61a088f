package app.calendar

/**
 * How one day of the workout calendar grid is drawn (CalendarDayAdapter): the selected day, a day
 * with training logged, or a day without any.
 */
enum class EventState {
    SELECTED_DAY,
    TRAINING_DAY,
    FREE_DAY
}
