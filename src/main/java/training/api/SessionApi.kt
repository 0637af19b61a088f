/*
 * Declares Retrofit calls for a workout session: fetching the session and its resume, validating
 * or cancelling the workout, and deleting exercises from it. Each takes its full address through
 * @Url and returns a Deferred to await.
 */
package training.api

import com.zalnerix.common.entities.api.training.CancelWorkout
import com.zalnerix.common.entities.api.training.DeleteExerciseList
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface SessionApi {

    @PUT
    fun validateWorkout(
        @Url url: String,
        @Body request: ValidateWorkoutRequest
    ): Deferred<Response<WorkoutSession>>

    @GET
    fun getSessionResume(@Url url: String): Deferred<SessionResume>

    @POST
    fun cancelWorkout(
        @Url url: String,
        @Body cancel: CancelWorkout
    ): Deferred<Response<Unit>>

    /**
     * Deletion is sent as a POST. On success the Response carries the resulting WorkoutSession; on
     * a failed status, body() is null.
     */
    @POST
    fun deleteExercises(
        @Url url: String,
        @Body list: DeleteExerciseList
    ): Deferred<Response<WorkoutSession>>

    @GET
    fun getWorkoutSession(@Url url: String): Deferred<WorkoutSession>

}
