/*
 * Declares a Retrofit GET that fetches CalendarData from a full URL the caller builds.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.CalendarData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CalendarService {
    @GET
    fun getCalendar(@Url url: String): Deferred<CalendarData>
}
