/*
 * Registers and edits calendar entries for activities, sports and exercises, and loads an entry's
 * note. Each public call builds a ParamsRegisterNewActivityOrSport from an Exercise or
 * Activity/Sport plus a BraroVia, then sends it to CalendarRepository on Dispatchers.IO. The
 * outcome is published as a Boolean on one of the event fields, and the note is published as text.
 * The register calls report on registerResult and the update calls report on updateResult, so the
 * screen must watch both.
 */
package app.calendar.exercisedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarRepository
import app.format.LiveEvent
import app.format.DateUtils
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class RegisterActivityInCalendarViewModel constructor(
  private val settingsRepository: SettingsRepository,
  val calendarRepository: CalendarRepository
) : ViewModel() {

  /**
   * True only when the repository returns Result.Success and false for any other result;
   * registerActivity and registerSport share it, so an observer cannot tell which call finished.
   */
  val registerResult = LiveEvent<Boolean>()
  /**
   * Shared by updateActivity, updateForgeinExercise and updateSport with the same true/false rule.
   */
  val updateResult = LiveEvent<Boolean>()
  /**
   * Carries the observation text from fetchExerciseObservations.
   */
  val messageEvent = LiveEvent<String>()

  /**
   * The user's settings (regional units, time zone, centre permissions) for the detail screen.
   */
  val settings: SettingsRepository
    get() = settingsRepository

  /**
   * Loads the note stored with a calendar entry and delivers it through messageEvent; a failed
   * request delivers nothing.
   */
  suspend fun fetchExerciseObservations(exercise: Exercise) {
    // Only the repository call moves to IO; the event is set after withContext returns to the
    // caller's context.
    val result = withContext(Dispatchers.IO) {
      calendarRepository.getObservationsInCalendarRegister(exercise.idExerciseDetail)
    }
    if (result is Result.Success) {
      messageEvent.value = result.data
    }
  }

  /**
   * Without braroVia, dateCalendar picks the date, and -1 marks "no day": only values above 0 are
   * used, so 0 or -1 both fall through to the current time.
   */
  fun registerActivity(
    activity: Activity,
    braroVia: BraroVia? = null,
    observation: String = "",
    dateCalendar: Long = -1L
  ) {
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) {
        val idActivity = activity.id
        // Without braroVia, the entry is sent with a duration of 0 and a distance of 0.
        val seconds = braroVia?.duration ?: 0
        val meters = braroVia?.distance ?: 0
        // Falls back to the calendar day, then to the current UTC time
        val datePerformed = braroVia?.datePerformed ?: if (dateCalendar > 0) {
          DateUtils.formatUtcMillis(dateCalendar)
        } else {
          // A new formatter is built on each call; UTC is set explicitly and the 'Z' is a quoted
          // literal, so the text only reads as UTC because of the next lines.
          SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
          ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
          }.format(Date())
        }
        // Only idActivity is filled; idSport and id keep whatever defaults the params class
        // declares.
        calendarRepository.registerNewActivityOrSport(
          ParamsRegisterNewActivityOrSport(
            idActivity = idActivity,
            observation = observation,
            dateCompleted = datePerformed,
            duration = seconds,
            distance = meters
          )
        )
      }
      // Assigned after withContext, so it runs on viewModelScope's main dispatcher rather than on
      // IO.
      registerResult.value = result is Result.Success
    }
  }

  /**
   * Same flow and date fallback as registerActivity, but the params carry idSport instead of
   * idActivity.
   */
  fun registerSport(
    sport: Sport,
    braroVia: BraroVia? = null,
    observation: String = "",
    dateCalendar: Long = -1L
  ) {
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) {
        val idSport = sport.id
        val seconds = braroVia?.duration ?: 0
        val meters = braroVia?.distance ?: 0
        // Falls back to the calendar day, then to the current UTC time
        val datePerformed = braroVia?.datePerformed ?: if (dateCalendar > 0) {
          DateUtils.formatUtcMillis(dateCalendar)
        } else {
          SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
          ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
          }.format(Date())
        }
        calendarRepository.registerNewActivityOrSport(
          ParamsRegisterNewActivityOrSport(
            observation = observation,
            idSport = idSport,
            dateCompleted = datePerformed,
            duration = seconds,
            distance = meters
          )
        )
      }
      registerResult.value = result is Result.Success
    }
  }

  /**
   * Returns the launched Job. Because braroVia is required here, its duration, distance and date
   * pass through unchanged with no fallback. idExerciseDetail is sent as id to name the entry
   * being replaced.
   */
  fun updateActivity(exercise: Exercise, braroVia: BraroVia, note: String) =
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) {
        val idExerciseDetail = exercise.idExerciseDetail
        val idActivity = exercise.idActivity
        val seconds = braroVia.duration
        val meters = braroVia.distance
        val datePerformed = braroVia.datePerformed
        calendarRepository.updateRegisterActivityOrSport(
          ParamsRegisterNewActivityOrSport(
            id = idExerciseDetail,
            idActivity = idActivity,
            observation = note,
            dateCompleted = datePerformed,
            duration = seconds,
            distance = meters
          )
        )
      }
      updateResult.value = result is Result.Success
    }

  /**
   * Differs from updateActivity only in sending exercise.idExercise in place of an activity or
   * sport id.
   */
  fun updateForgeinExercise(exercise: Exercise, braroVia: BraroVia, note: String) =
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) {
        val idExerciseDetail = exercise.idExerciseDetail
        val idExercise = exercise.idExercise
        val seconds = braroVia.duration
        val meters = braroVia.distance
        val datePerformed = braroVia.datePerformed
        calendarRepository.updateRegisterActivityOrSport(
          ParamsRegisterNewActivityOrSport(
            id = idExerciseDetail,
            idExercise = idExercise,
            observation = note,
            dateCompleted = datePerformed,
            duration = seconds,
            distance = meters
          )
        )
      }
      updateResult.value = result is Result.Success
    }

  /**
   * Sends exercise.idSport as the linked id; otherwise it matches updateActivity.
   */
  fun updateSport(exercise: Exercise, braroVia: BraroVia, note: String) =
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) {
        val idExerciseDetail = exercise.idExerciseDetail
        val idSport = exercise.idSport
        val seconds = braroVia.duration
        val meters = braroVia.distance
        val datePerformed = braroVia.datePerformed
        calendarRepository.updateRegisterActivityOrSport(
          ParamsRegisterNewActivityOrSport(
            id = idExerciseDetail,
            idSport = idSport,
            observation = note,
            dateCompleted = datePerformed,
            duration = seconds,
            distance = meters
          )
        )
      }
      // Set to false for any non-success result, including errors returned by the repository.
      updateResult.value = result is Result.Success
    }

}
