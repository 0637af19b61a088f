/*
 * Declares Retrofit calls for picking exercises: listing exercises by objective and a centre's
 * activities and sports, adding exercises and replacing one. Each takes its full address through
 * @Url and returns a Deferred.
 */
package training.api

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface ExerciseApi {

    @GET
    fun getObjectiveExercises(@Url url: String): Deferred<ExercisesObjectiveFilterList>

    @GET
    fun getActivitiesAndSports(@Url url: String): Deferred<GetActivitiesAndSportsCenter>

    /**
     * The whole list goes in one request body, and only the response status comes back.
     */
    @POST
    fun addExercises(
        @Url url: String,
        @Body exercises: ArrayList<AddExercise>
    ): Deferred<Response<Unit>>

    /**
     * Unlike adding, replacing returns a decoded WorkoutSession in the response body.
     */
    @PUT
    fun replaceExercise(
        @Url url: String,
        @Body replaceExercise: ReplaceExercise
    ): Deferred<WorkoutSession>
}
