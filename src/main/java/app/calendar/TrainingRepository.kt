/*
 * Wraps the workout HTTP endpoints for the logged-in user and turns each call into a Result. Every
 * method builds its URL the same way. It joins the base workout URL string resource with an
 * endpoint format string, filled in with the id from loginRepository.getUserId() and any path ids.
 * It then calls SessionApi and awaits the reply. HttpException and other exceptions become
 * Result.Failure, while CancellationException is rethrown so coroutine cancellation still
 * propagates. The methods share no state, so they can be called in any order.
 */
package app.calendar

import android.content.Context
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.CancelWorkout
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.DeleteExerciseList
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import result.Result
import retrofit2.HttpException
import training.api.SessionApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * context is used here only to read URL string resources, and loginRepository supplies the user id
 * placed in each path.
 */
class TrainingRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    centersRepository: CentersRepository,
    private val trainingApi: SessionApi
) {
    /**
     * Cancels a session of a workout header, sending the user, header and session ids in the path
     * and a reason code in the body.
     */
    suspend fun cancelExercise(
        idWorkoutHeader: Int,
        sessionId: Long,
        reason: Int
    ): Result<Unit> {
        return try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_cancel_exercise,
                        loginRepository.getUserId(),
                        idWorkoutHeader,
                        sessionId
                    )
                )
            // The body repeats the session id and user id that are already in the URL.
            val cancelWorkout = CancelWorkout(
                sessionId,
                loginRepository.getUserId(),
                reason
            )
            val response = trainingApi.cancelWorkout(finalUrl, cancelWorkout).await()

            // Only a 200 status counts as success, so any other code, even another 2xx such as
            // 204, yields a Failure wrapping a bare Throwable with no message.
            Result.Success(Unit).takeIf {
                response.code() == 200
            } ?: Result.Failure(Throwable())
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            // This catch has to come before the generic Exception catch, because
            // CancellationException is itself an Exception and would otherwise be swallowed into a
            // Failure instead of stopping the coroutine.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Removes one exercise from a workout header and returns the updated WorkoutSession sent back
     * by the server.
     */
    suspend fun deleteExercise(
        idWorkoutHeader: Int,
        deleteExercise: DeleteExercise
    ): Result<WorkoutSession> {
        return try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_delete_exercise,
                        loginRepository.getUserId(),
                        idWorkoutHeader
                    )
                )
            // The endpoint takes a list, so the single exercise is wrapped in a one-element
            // DeleteExerciseList.
            val deleteExerciseList = DeleteExerciseList().apply {
                add(deleteExercise)
            }
            val response = trainingApi.deleteExercises(finalUrl, deleteExerciseList).await()

            // Success needs both a 200 status and a non-null body; a 200 with an empty body still
            // maps to Failure.
            when (response.code()) {
                200 -> {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Result.Success(responseBody)
                    } else {
                        Result.Failure(Throwable())
                    }
                }
                else -> Result.Failure(Throwable())
            }
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Validates the whole current session with the given exercise list and returns the raw HTTP
     * status code, so callers must check for 200 themselves.
     */
    suspend fun finishWorkout(
        listValidateWorkout: ArrayList<ValidateWorkout>,
        idWorkoutHeader: Int
    ): Result<Int> {

        try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_validate_exercise,
                        loginRepository.getUserId()
                    )
                )

            // Uses the same endpoint as validateExercise but sets mustValidateCurrentSession to
            // true, and the idWorkoutHeader argument is sent in the satisfaction field.
            val response = trainingApi.validateWorkout(
                finalUrl, ValidateWorkoutRequest(
                    mustValidateCurrentSession = true,
                    exercisesToValidate = listValidateWorkout,
                    satisfaction = idWorkoutHeader
                )
            ).await()

            return Result.Success(response.code())
        } catch (e: HttpException) {
            return Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }

    /**
     * Fetches the session summary for the current user, with only the user id in the path.
     */
    suspend fun getSessionsTraining(): Result<SessionResume> {
        return try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_get_resumen_workout_sessions_member,
                        loginRepository.getUserId()
                    )
                )
            // Here await yields the parsed body itself, so there is no status-code branch; errors
            // can only reach the caller through the catch blocks.
            val response = trainingApi.getSessionResume(finalUrl).await()

            return Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Loads one workout session, addressed by user id, workout header id and calendar session id
     * in that order of format arguments.
     */
    suspend fun getWorkoutSession(idWorkoutHeader: Int, idCalendarSession: Int): Result<WorkoutSession> {
        return try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_get_workout_session,
                        loginRepository.getUserId(),
                        idWorkoutHeader,
                        idCalendarSession
                    )
                )
            val response = trainingApi.getWorkoutSession(finalUrl).await()

            return Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Marks a single exercise as completed without closing the current session, and returns the
     * refreshed WorkoutSession.
     */
    suspend fun validateExercise(exercise: Exercise): Result<WorkoutSession> {
        return try {
            val finalUrl = context.getString(R.string.url_workout)
                .plus(
                    context.getString(
                        R.string.endpoint_validate_exercise,
                        loginRepository.getUserId()
                    )
                )

            // The request holds one ValidateWorkout for the exercise detail id with isCompleted
            // true, plus the day, week and header taken from the same exercise. The satisfaction
            // field is fixed at 2.
            val response = trainingApi.validateWorkout(
                finalUrl, ValidateWorkoutRequest(
                    mustValidateCurrentSession = false,
                    exercisesToValidate = arrayListOf(
                        ValidateWorkout(
                            id = exercise.idExerciseDetail,
                            isCompleted = true
                        )
                    ),
                    statWorkout = StatWorkout(
                        dayNumber = exercise.numberDay,
                        weekNumber = exercise.numberWeek,
                        idWorkoutHeader = exercise.idWorkoutHeader
                    ),
                    satisfaction = 2
                )
            ).await()

            // This applies the same rule as deleteExercise: a 200 status with a non-null body is a
            // Success, and anything else is a Failure wrapping a bare Throwable.
            when (response.code()) {
                200 -> {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Result.Success(responseBody)
                    } else {
                        Result.Failure(Throwable())
                    }
                }
                else -> Result.Failure(Throwable())
            }
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
