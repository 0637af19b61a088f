/*
 * Fetches the member's workout summary from the workout base URL and returns an untyped Result,
 * extracting a server error entry when an HTTP call fails.
 */
package app.repository

import android.content.Context
import app.home.api.WorkoutResumeService
import app.preferences.LoginPreferences
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import result.Result
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class WorkoutResumeRepository(
    private val context: Context,
    private val workoutResumeApi: WorkoutResumeService,
    private val loginPreferences: LoginPreferences
) {

    suspend fun getWorkoutResume(): Result<Any> {
        return try {
            val url = "${context.getString(R.string.url_workout)}${context.getString(
                R.string.endpoint_get_workout_resume,
                loginPreferences.getSocioId()
            )}"
            val response = workoutResumeApi.getWorkoutResume(url)
            Result.Success(response.await())
        } catch (exception: HttpException) {
            val responseError = exception.response()?.errorBody()
            return if (responseError != null) {
                try {
                    val error =
                        Gson().fromJson(responseError.string(), ErrorArray::class.java).errors[0]
                    Result.Failure(exception, data = error)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.Failure(exception)
                }
            } else
                Result.Failure(exception)
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

}
