package api.training

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import sq.i0_2

interface ObsaLinApi {
    @GET
    fun getWorkoutTemplates(@Url url: String): i0_2<WorkoutTemplates>

    @GET
    fun getWorkoutSession(@Url url: String): i0_2<WorkoutSession>

    @POST
    fun assignRoutine(@Url url: String, @Body routine: AssignRoutine): i0_2<Response<Unit>>
}
