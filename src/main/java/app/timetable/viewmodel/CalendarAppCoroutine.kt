/*
 * Returns the calendar repository's result for the view model's currently selected date.
 */
package app.timetable.viewmodel

internal class CalendarAppCoroutine(
    private val viewModel: ElbeMexViewModel,
) {
    suspend fun execute() =
        viewModel.calendarAppRepository.getCalendarApp(
            date = viewModel.selectedDate,
        )
}
