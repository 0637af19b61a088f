/*
 * Builds a per-day index of calendar logs for one month and answers day lookups from it.
 * loadWorkoutsCalendar fetches the month's workouts on the IO dispatcher. Back on the main thread
 * it rebuilds logsByDate, turning each session completed on a listed day into one or more
 * CalendarLogs, and publishes the map through workoutsByDay. searchCalendarLogsInDay only reads
 * logsByDate, so it returns an empty list until a successful load has filled it.
 */
package app.calendar.exercisedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarRepository
import app.format.DateUtils
import app.format.LiveEvent
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import ui.exercise.CalendarLogs
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.TimeZone

class CalendarViewModel(
    val settigsRepository: SettingsRepository,
    val calendarRepository: CalendarRepository,
) : ViewModel() {

    val searchResults = LiveEvent<Pair<String, ArrayList<CalendarLogs>>>()
    val workoutsByDay = LiveEvent<Map<String, List<CalendarLogs>>?>()

    /**
     * Keyed by the raw strings from datesWithInformation, in the order the server lists them; only
     * loadWorkoutsCalendar writes it, and a failed load leaves the previous month in place.
     */
    var logsByDate: LinkedHashMap<String, List<CalendarLogs>> = LinkedHashMap()

    fun searchCalendarLogsInDay(date: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val results = async {
                val list = arrayListOf<CalendarLogs>()
                // This is a substring match, not equality: the first key in insertion order that
                // contains the given date wins, so a full timestamp key is found by its day part,
                // and no match yields an empty list.
                val key = logsByDate.keys.find { it.contains(date) }
                key?.let { k -> logsByDate[k]?.let { value -> list.addAll(value) } }
                list
            }.await()
            // The searched date is sent back with the results so observers can tell which day the
            // list belongs to.
            searchResults.value = Pair(date, results)
        }
    }

    fun loadWorkoutsCalendar(calendar: Calendar) {
        viewModelScope.launch(Dispatchers.Main) {
            val workoutsCalendarResult = withContext(Dispatchers.IO) {
                // Copies the caller's time so the Calendar passed in is not changed, then moves to
                // the first day of that month at midnight.
                val startCalendar = Calendar.getInstance().apply {
                    time = calendar.time
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                // This must be formatted before the next step, because endCalendar is the same
                // instance and apply overwrites it with the month's last day at 23:59:59.
                val initialDate = DateUtils.formatIsoLocal(startCalendar.time)
                // getActualMaximum follows the month's real length, for example 28 or 29 for
                // February and 31 for a 31-day month.
                val endCalendar = startCalendar.apply {
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                val finalDate = DateUtils.formatIsoLocal(endCalendar.time)
                calendarRepository.getWorkoutsCalendar(initialDate, finalDate)
            }
            // On success the old content is cleared before rebuilding; on failure logsByDate is
            // kept as it was and observers receive null.
            if (workoutsCalendarResult is Result.Success) {
                workoutsCalendarResult.data.let { workoutsCalendar ->
                    logsByDate.clear()
                    workoutsCalendar.datesWithInformation.forEach { currentDate ->
                        val utcTimeZone = TimeZone.getTimeZone("UTC")
                        // The day key is normalised in UTC, while session dates below use the IANA
                        // zone from settings, so each session is placed by its day in that zone.
                        with(DateUtils) { currentDate.reformat("yyyy-MM-dd", utcTimeZone) }
                            .let { calendarDate ->
                                val logs = arrayListOf<CalendarLogs>()
                                // Every workout is scanned for every listed day, so one day's logs
                                // can mix sessions from several workouts.
                                workoutsCalendar.workouts.forEach { workout ->
                                    val sessions: List<Session> = workout.sessions
                                    val sessionsFiltered = arrayListOf<Session>()
                                    // A session is kept when its completion day, reformatted in
                                    // the settings time zone, contains the UTC day string
                                    // calendarDate.
                                    sessions.forEach { session ->
                                        with(DateUtils) { session.dateCompleted.reformat(
                                            "yyyy-MM-dd",
                                            settigsRepository.loadTimeZoneData().getTimeZoneByIana()) }
                                            .let { if (it.contains(calendarDate)) sessionsFiltered.add(session) }
                                    }
                                    sessionsFiltered.forEach {
                                        // Sessions without a workout header are logged exercise by exercise
                                        if (it.idWorkoutHeader == -1) {
                                            it.mainPart.forEach { exercise ->
                                                val activityType = when {
                                                    // The type is mapped from idTypeWorkout: 13 gives 3,
                                                    // 6 gives 4, 8 gives 2. Each exercise of a
                                                    // header-less session becomes its own log, with an
                                                    // empty title when exercise is null.
                                                    exercise.idTypeWorkout == 13 -> 3
                                                    exercise.idTypeWorkout in 5..7 -> 4
                                                    else -> 2
                                                }
                                                logs.add(
                                                    CalendarLogs(
                                                        activityType,
                                                        exercise.exercise ?: "",
                                                        exercise = exercise,
                                                    ),
                                                )
                                            }
                                        } else {
                                            val exerciseDescription = when {
                                                // Falls back to objetive when objetiveDescription
                                                // has no text.
                                                workout.objetiveDescription.isEmpty() -> workout.objetive
                                                else -> workout.objetiveDescription
                                            }
                                            // A session with a header becomes a single log of type
                                            // 1 carrying the workout's goal images.
                                            logs.add(
                                                CalendarLogs(
                                                    1,
                                                    exerciseDescription,
                                                    session = it,
                                                    urlSession = workout.urlImageGoalBackground,
                                                    urlSessionBackground = workout.imageGoalBackground
                                                )
                                            )
                                        }
                                    }
                                }
                                // Stored under the original currentDate, not calendarDate, which
                                // is why searchCalendarLogsInDay matches keys by substring; days
                                // with no matching sessions still get an empty list.
                                logsByDate[currentDate] = logs
                            }
                    }
                    // The map itself is published, not a copy, so observers hold the same instance
                    // that later loads clear and refill.
                    workoutsByDay.value = logsByDate
                }
            } else {
                workoutsByDay.value = null
            }
        }
    }
}
