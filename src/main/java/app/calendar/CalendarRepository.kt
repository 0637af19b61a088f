/*
 * Wraps the calendar calls of CalendarApi as suspend functions that return Result instead of
 * throwing. Each method builds its URL by appending a formatted endpoint string resource to the
 * workout base URL resource. The endpoint is filled with the user id from LoginRepository and the
 * method's arguments. Each method then awaits the API call and wraps the response in
 * Result.Success. Coroutine cancellation is rethrown, and any other exception becomes
 * Result.Failure.
 */
package app.calendar

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.calendar.ObservationsData
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.calendar.WorkoutsCalendar
import result.Result
import training.api.CalendarApi
import kotlin.coroutines.cancellation.CancellationException

class CalendarRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val calendarApi: CalendarApi

) {

    /**
     * Returns only the observation field of the fetched ObservationsData, not the whole object.
     */
    suspend fun getObservationsInCalendarRegister(calendarId: Long): Result<String> {

        return try {

            // The endpoint resource is a format string filled in order with the user id, then
            // calendarId, so the argument order must match the placeholders in the resource.
            val url = context.getString(R.string.url_workout) +
                    context.getString(
                        R.string.endpoint_get_observations_calendar_register,
                        loginRepository.getUserId(),
                        calendarId
                    )
            val observationsData: ObservationsData = calendarApi.getObservations(
                url = url
            ).await()
            Result.Success(
                data = observationsData.observation
            )
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation reach the caller's coroutine; without this catch, the
            // Exception branch below would turn it into a Failure.
            throw e
        } catch (e: Exception) {
            // Any other error, whether network, parsing or from getUserId, is reported as a value
            // rather than thrown.
            Result.Failure(
                exception = e,
                null
            )
        }
    }

    /**
     * startDate and endDate go into the URL exactly as given; they are not parsed or checked here.
     */
    suspend fun getWorkoutsCalendar(
        startDate: String,
        endDate: String
    ): Result<WorkoutsCalendar> {

        return try {

            val url = context.getString(R.string.url_workout) +
                    context.getString(
                        R.string.endpoint_get_workouts_cakendar,
                        loginRepository.getUserId(),
                        startDate,
                        endDate
                    )
            val workoutsCalendar = calendarApi.getWorkoutsCalendar(
                url = url
            ).await()
            Result.Success(
                data = workoutsCalendar
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(
                exception = e,
                null
            )
        }
    }

    suspend fun registerNewActivityOrSport(
        sport: ParamsRegisterNewActivityOrSport
    ): Result<RegisterActivityOrSportResponse> {

        return try {

            // Uses the same endpoint resource as updateRegisterActivityOrSport; the two differ
            // only in which CalendarApi method is called.
            val url = context.getString(R.string.url_workout) +
                    context.getString(
                        R.string.endpoint_register_activity_or_sport,
                        loginRepository.getUserId()
                    )
            val register = calendarApi.registerActivityOrSport(
                url = url,
                params = sport
            ).await()
            Result.Success(
                data = register
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(
                exception = e,
                null
            )
        }
    }

    /**
     * Works like registerNewActivityOrSport but returns Unit on success, since the caller receives
     * no response data.
     */
    suspend fun updateRegisterActivityOrSport(
        sport: ParamsRegisterNewActivityOrSport
    ): Result<Unit> {

        return try {

            val url = context.getString(R.string.url_workout) +
                    context.getString(
                        R.string.endpoint_register_activity_or_sport,
                        loginRepository.getUserId()
                    )
            // The HTTP response body is not used; only success or failure matters.
            calendarApi.updateActivityOrSport(
                url = url,
                params = sport
            ).await()
            Result.Success(
                data = Unit
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(
                exception = e,
                null
            )
        }
    }
}
