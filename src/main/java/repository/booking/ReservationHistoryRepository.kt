/*
 * Fetches a member's reservation history from the booking API and trims it to upcoming sessions.
 * Past dates are dropped, and future dates keep all their schedules. Today's schedules are sorted
 * by start time and kept only if their end time is not before the current clock time. Dates left
 * with no schedules are removed, and the rest are sorted by date with DateProgramComparator and
 * written back into the fetched data object, which is returned as Result.Success. Any failure
 * becomes Result.Failure, except coroutine cancellation, which is rethrown.
 */
package repository.booking

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.ReservationHistoryItems
import com.zalnerix.common.entities.api.booking.Schedule
import api.booking.ReservationHistoryService
import app.preferences.LoginPreferences
import app.format.TimeUtils
import result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class ReservationHistoryRepository constructor(
    private val context: Context,
    private val reservationHistoryApi: ReservationHistoryService,
    private val loginPreferences: LoginPreferences,
) {

    suspend fun getReservationHistory(): Result<ReservationHistoryData> {
        return try {
            // The request URL is the booking base URL followed by the history endpoint template,
            // filled with the member id from LoginPreferences and three fixed arguments.
            val urlReservationHistory = context.resources.getString(R.string.url_base_booking) +
                context.resources.getString(
                    R.string.endpoint_reservations_history_app,
                    loginPreferences.getSocioId(),
                    "100",
                    "0",
                    "desc"
                )
            val response = reservationHistoryApi.getReservationHistory(urlReservationHistory)
            // await() suspends until the call completes; an error thrown here lands in the generic
            // catch and becomes Result.Failure.
            val reservationHistoryData = response.await()
            val allItems = ArrayList<ReservationHistoryItems>()
            for (reservation in reservationHistoryData.aaData) {
                val schedulesAux = arrayListOf<Schedule>()
                // Dates before today leave schedulesAux empty and are therefore left out below.
                if (with(TimeUtils) { reservation.dateProgram.isTodayOrFuture() }) {
                    if (with(TimeUtils) { reservation.dateProgram.isToday() }) {
                        val schedules =
                            reservation.schedules.sortedWith(
                                ScheduleStartComparator()
                            )
                        // For today, only keep sessions that have not ended yet
                        for (schedule in schedules) {
                            // Compares timeEnd with the current time formatted as HH:mm, as plain
                            // strings. A session ending at 18:30 is kept at 18:30 and dropped at
                            // 18:31, so true here means the session has not ended yet.
                            val timeIsPassed = schedule.timeEnd.compareTo(
                                SimpleDateFormat(
                                    "HH:mm",
                                    Locale.getDefault()
                                ).format(Date())
                            ) >= 0
                            if (timeIsPassed) {
                                schedulesAux.add(schedule)
                            }
                        }
                    } else schedulesAux.addAll(reservation.schedules)
                }
                if (schedulesAux.isNotEmpty()) allItems.add(
                    ReservationHistoryItems(reservation.dateProgram, schedulesAux)
                )
            }
            // Replaces the fetched list on the same object, so the returned data holds only the
            // filtered items, in ascending date order.
            reservationHistoryData.aaData = allItems.sortedWith(DateProgramComparator())
            Result.Success(reservationHistoryData)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    class DateProgramComparator : Comparator<ReservationHistoryItems> {
        /**
         * Orders items by dateProgram parsed as yyyy-MM-dd, earliest first, and a null parse
         * result sorts first. A string that fails to parse throws ParseException out of the sort,
         * which reaches the catch in getReservationHistory.
         */
        override fun compare(a: ReservationHistoryItems, b: ReservationHistoryItems): Int {
            return compareValues(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(a.dateProgram)?.time,
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(b.dateProgram)?.time
            )
        }
    }

    class ScheduleStartComparator : Comparator<Schedule> {
        /**
         * Orders schedules by the natural order of timeStart and is used to sort today's sessions
         * before filtering.
         */
        override fun compare(a: Schedule, b: Schedule): Int =
            compareValues(a.timeStart, b.timeStart)
    }
}
