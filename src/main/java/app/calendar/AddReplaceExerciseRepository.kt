/*
 * Wraps the exercise API calls that add exercises to a workout, replace an exercise, and load the
 * lists to pick from. Each suspend method builds a full URL by joining a base URL string resource
 * with a formatted endpoint resource, then awaits the API call and wraps the outcome in Result.
 * The add and replace endpoints are filled with the user id from the login repository and the
 * workout header id. Any exception from resource lookup, the user id or the network is caught and
 * returned as Result.Failure instead of being thrown. No state is kept between calls beyond the
 * injected dependencies.
 */
package app.calendar

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExerciseToBeReplace
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import result.Result
import training.api.ExerciseApi

/**
 * Repository that adds exercises to a workout, replaces them and loads the
 * activities, sports and exercises to choose from
 */
class AddReplaceExerciseRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val addOrReplaceApi: ExerciseApi
) {

    /**
     * @property idWorkoutHeader Int
     * @property list List<[AddExercise]>
     * @return [Result]<[Unit]>
     */
    suspend fun addExerciseActivityOrSportSession(
        idWorkoutHeader: Int,
        list: ArrayList<AddExercise>
    ): Result<Unit> {
        return try {
            val url = context.getString(R.string.url_workout)
            // The user id is read on every call, so the endpoint always targets whoever is logged
            // in at that moment.
            val idUser = loginRepository.getUserId()
            // The format arguments go in the order idUser, then idWorkoutHeader; replaceElement
            // formats the same endpoint but sends a different body.
            val endpoint = context.getString(
                R.string.endpoint_add_or_replace_exercise,
                idUser,
                idWorkoutHeader
            )
            val call = addOrReplaceApi.addExercises(url + endpoint, list)
            val response = call.await()
            // Only an exact 200 counts as success; a 201 or 204, for example, yields Failure with
            // a bare Throwable that carries no message or status.
            if (response.code() == 200) {
                Result.Success(Unit)
            } else Result.Failure(Throwable())
        } catch (exception: Exception) {
            // This also catches failures raised while awaiting the call, so callers only ever
            // receive a Result.
            Result.Failure(exception)
        }
    }

    /**
     * @return [Result]<[GetActivitiesAndSportsCenter]>
     */
    suspend fun getActivitiesAndSports(): Result<GetActivitiesAndSportsCenter> {
        return try {
            // This list comes from the booking base URL rather than the workout URL, and its
            // endpoint takes no user id.
            val url = context.getString(R.string.url_base_booking)
            val endPoint = context.getString(R.string.endpoint_get_activities_sports)
            val response = addOrReplaceApi.getActivitiesAndSports(url + endPoint)
            // This method wraps the awaited value directly; it does no status-code check.
            Result.Success(response.await())
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }


    /**
     * @property idMuscle Int
     * @return [Result]<[ExercisesObjectiveFilterList]>
     */
    suspend fun getExercisesWithObjectiveFilter(idMuscle : Int): Result<ExercisesObjectiveFilterList> {
        return try {
            val baseUrl = context.getString(R.string.url_workout)
            // idMuscle is the only value formatted into this endpoint.
            val endPoint = context.getString(R.string.endpoint_search_exercise_with_filter, idMuscle)
            val call = addOrReplaceApi.getObjectiveExercises(url = baseUrl + endPoint).await()
            Result.Success(call)
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

    /**
     * @property exercise [Exercise]
     * @property newElementId Int
     * @property idWorkoutHeader Int
     * @property numberDay Int
     * @property numberWeek Int
     * @return [Result]<[WorkoutSession]>
     */
    suspend fun replaceElement(
        exercise: Exercise,
        newElementId: Int,
        idWorkoutHeader: Int,
        numberDay: Int,
        numberWeek: Int
    ): Result<WorkoutSession> {
        return try {
            val url = context.getString(R.string.url_workout)
            val idUser = loginRepository.getUserId()
            // This is the same endpoint that addExerciseActivityOrSportSession uses.
            val endPoint = context.getString(R.string.endpoint_add_or_replace_exercise, idUser, idWorkoutHeader)
            // The body names the slot being replaced (detail, exercise, activity and sport ids,
            // day, week and header) and the new element's id.
            val exerciseBody = ExerciseToBeReplace(
                exercise.idExerciseDetail,
                exercise.idExercise,
                exercise.idActivity,
                exercise.idSport,
                numberDay,
                numberWeek,
                idWorkoutHeader,
            )
            // newElementId is sent as newIdExercise, whatever kind of element the old slot held.
            val replaceExercise =
                ReplaceExercise(newIdExercise = newElementId, exercisesToBeReplace = exerciseBody)

            val replaceApi =
                addOrReplaceApi.replaceExercise(url + endPoint, replaceExercise).await()
            // On success, the WorkoutSession returned by the server is passed back to the caller.
            Result.Success(replaceApi)
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

}
