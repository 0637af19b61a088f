/*
 * Retrofit contract for a schedule task. A GET parses a GetSheduleTask, and a PUT with no body
 * returns a Deferred whose body is mapped to Unit.
 */
package app.api2

import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getScheduleTask(
        @Url url : String,
    ): Deferred<GetSheduleTask>

    @PUT
    fun cancelScheduleTask(
        @Url url : String,
    ): Deferred<Unit>
}
