/*
 * Calls the schedule-task endpoints of ApiService and wraps each awaited response in Result. Each
 * URL is the members base string plus an endpoint template formatted with ids. Any other exception
 * becomes Result.Failure with a null second argument.
 */
package app.repository2

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import app.api2.ApiService
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class TaskServiceRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val taskServiceApi: ApiService

) {
    /**
     * The template is filled with the signed-in user's id first, then idStaff.
     */
    suspend fun getTaskService(idStaff: Int): Result<GetSheduleTask> {
        return try {
            val url = context.getString(R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_shedule_task_by_idStaffAssignTask,
                        loginRepository.getUserId(),
                        idStaff

                    )
            val response = taskServiceApi.getScheduleTask(url)
            Result.Success(response.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
    /**
     * Its template is filled with only idStaff and idt, with no user id; the response body is
     * dropped and Unit is returned.
     */
    suspend fun cancelService(idStaff: Int,idt :Int ): Result<Unit> {
        return try {
            val url = context.getString(R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_cancel_shedule_service_by_idStaffAssignTask,
                        idStaff, idt

                    )
            taskServiceApi.cancelScheduleTask(url).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
    /**
     * Makes the same API call as cancelService, but its template takes the user id, idStaff and
     * idTask, in that order.
     */
    suspend fun cancelTaskService(idStaff: Int, idTask :Int): Result<Unit> {
        return try {
            val url = context.getString(R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_cancel_shedule_task_by_idStaffAssignTask,
                        loginRepository.getUserId(), idStaff, idTask
                    )
            taskServiceApi.cancelScheduleTask(url).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
}
