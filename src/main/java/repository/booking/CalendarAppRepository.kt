/*
 * Requests calendar data for one date given as yyyy-MM-dd text. The text is parsed with the
 * default locale and read back through a Calendar into day, month and year. These are zero-padded
 * and joined as year/month/day, and that string fills both format arguments of the endpoint. The
 * service result is wrapped in a Success, and the value of run becomes the method's result.
 */
package repository.booking

import android.content.Context
import api.booking.CalendarService
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.CalendarData
import result.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class CalendarAppRepository(
    private val context: Context,
    private val calendarAppApi: CalendarService
) {
    suspend fun getCalendarApp(date: String): Result<CalendarData> =
        try {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            when (inputDate) {
                // A null parse result becomes a Failure holding a bare Throwable. Unparseable text
                // instead makes parse throw ParseException, which the Exception catch turns into a
                // Failure.
                null -> Result.Failure(exception = Throwable())
                else -> {
                    Calendar.getInstance().run {
                        time = inputDate
                        val day = get(Calendar.DAY_OF_MONTH).run {
                            if (this < 10) "0$this" else this.toString()
                        }
                        // Calendar.MONTH counts from 0, so January is 0 and becomes 01 after
                        // adding one and padding; days below 10 are padded the same way.
                        val month = (get(Calendar.MONTH) + 1).run {
                            if (this < 10) "0$this" else this.toString()
                        }
                        val year = get(Calendar.YEAR)
                        Result.Success(
                            data = calendarAppApi.getCalendar(
                                url = context.resources.getString(R.string.url_base_booking) +
                                        context.resources.getString(
                                            R.string.endpoint_calendar_app,
                                            "$year/$month/$day", "$year/$month/$day"
                                        )
                            ).await()
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
