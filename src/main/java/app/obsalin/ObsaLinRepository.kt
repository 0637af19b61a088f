/*
 * Wraps three network calls (fetching workout templates, fetching a workout session by id, and
 * assigning a routine) into Result values. Each call builds its URL from string resources, awaits
 * the API call, and turns a thrown exception into Result.Failure with a null second argument.
 * CancellationException is the exception to this: it is rethrown so coroutine cancellation keeps
 * propagating. Routine assignment also reads the access token and the selected centre id from the
 * login and centres repositories.
 */
package app.obsalin

import android.content.Context

import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.WorkoutSession

import api.training.ObsaLinApi
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import result.Result

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ObsaLinRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val obsaLinApi: ObsaLinApi
) {

    suspend fun getWorkoutTemplates(): Result<WorkoutTemplates> {
        return try {
            val url = context.getString(R.string.url_workout) +
                    context.getString(R.string.endpoint_get_all_workouts)
            val result = obsaLinApi.getWorkoutTemplates(
                url = url
            ).await()
            Result.Success(result)
        } catch (e: HttpException) {
            Result.Failure(e, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun getSessionTrainingWithId(idWorkout: Int): Result<WorkoutSession> {
        return try {
            val url = context.getString(R.string.url_workout) +
                    context.getString(R.string.endpoint_get_workout_sessions_with_id, idWorkout)
            val result = obsaLinApi.getWorkoutSession(url = url).await()
            Result.Success(result)
        } catch (e: HttpException) {
            Result.Failure(e, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun assignNewRoutine(idWorkout: Int): Result<Unit> {
        return try {
            // Unlike the two read calls, this one builds on the services base URL rather than the
            // workout URL.
            val url = context.getString(R.string.url_base_servicios) +
                    context.getString(R.string.endpoint_assing_routine)
            val bodyRequest = AssignRoutine(
                accessToken = loginRepository.getAccessToken(),
                idCenter = centersRepository.getSelectedCenterId().toInt(),
                idRoutine = idWorkout
            )
            obsaLinApi.assignRoutine(url = url, bodyRequest).await()
            // The response value is discarded; success only means that await did not throw.
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

}
