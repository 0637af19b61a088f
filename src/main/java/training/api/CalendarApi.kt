/*
 * Declares Retrofit calls for the training calendar: fetching workouts and observations, and
 * registering or updating an activity or sport. Each call takes its complete address through @Url
 * and returns a Deferred for the caller to await.
 */
package training.api

import com.zalnerix.common.entities.api.training.calendar.ObservationsData
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.calendar.WorkoutsCalendar
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface CalendarApi {

    /**
     * Only the status is used; because the reply is wrapped in Response, a non-2xx reply comes
     * back for the caller to check instead of failing the await.
     */
    @PUT
    fun updateActivityOrSport(
        @Url url: String,
        @Body params: ParamsRegisterNewActivityOrSport
    ): Deferred<Response<Unit>>

    @POST
    fun registerActivityOrSport(
        @Url url: String,
        @Body params: ParamsRegisterNewActivityOrSport
    ): Deferred<RegisterActivityOrSportResponse>

    @GET
    fun getWorkoutsCalendar(@Url url: String): Deferred<WorkoutsCalendar>

    @GET
    fun getObservations(@Url url: String): Deferred<ObservationsData>

}
