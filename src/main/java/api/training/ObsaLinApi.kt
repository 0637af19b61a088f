/*
 * Declares Retrofit calls that take the full request URL from each caller through @Url and return
 * coroutine Deferred results. Two calls read workout templates or a workout session, and
 * assignRoutine posts a routine body and returns the raw Response so the caller can check the HTTP
 * status.
 */
package api.training

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface ObsaLinApi {
    @GET
    fun getWorkoutTemplates(@Url url: String): Deferred<WorkoutTemplates>

    @GET
    fun getWorkoutSession(@Url url: String): Deferred<WorkoutSession>

    @POST
    fun assignRoutine(@Url url: String, @Body routine: AssignRoutine): Deferred<Response<Unit>>
}
