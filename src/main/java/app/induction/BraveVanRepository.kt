/*
 * Builds per-member endpoint URLs from string resources and the logged-in user's id, calls
 * OnboardingApi and wraps each outcome in Result. Every method follows one pattern: join the base
 * URL with a formatted template, await the API call, return Success, rethrow CancellationException
 * and turn any other exception into Failure with null as its second argument. The class keeps no
 * state beyond its injected dependencies, so the methods can be called in any order.
 */
package app.induction

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import onboarding.api.OnboardingApi
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class BraveVanRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val braveVanApi: OnboardingApi
) {

    suspend fun getOnBoardingTasks(): Result<OnBoardingTaskList> {
        return try {
            // The user id is read on each call, so a change of logged-in user applies to the next
            // request.
            val endPoint = context.getString(R.string.url_base_members)+
                        context.getString(
                            R.string.endpoint_get_onboarding_tasks,
                            loginRepository.getUserId()
                        )
            val response = braveVanApi.fetchOnboardingTasks(endPoint).await()
            Result.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }

    }

    suspend fun getSheduleTask(
        indexMonth: Int,
        idTaskCategory: Int
    ): Result<GetSheduleTask> {
        return try {
            // Template arguments go in order user id, category, month index; swapping indexMonth
            // and idTaskCategory would still compile since both are Int.
            val endPoint = context.getString(R.string.url_base_members)+
                    context.getString(
                        R.string.endpoint_get_shedule_task,
                        loginRepository.getUserId(),
                        idTaskCategory,
                        indexMonth
                    )
            val response = braveVanApi.fetchScheduleTask(endPoint).await()
            Result.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun getTaskAvailability(
        idTaskType: Int,
        idTaskCategory: String
    ): Result<TaskAvailabilityList> {
        return try {
            // Here idTaskCategory is a String, unlike in getSheduleTask, and it fills the template
            // slot after the task type.
            val endPoint = context.getString(R.string.url_base_members)+
                    context.getString(
                        R.string.endpoint_get_task_available,
                        loginRepository.getUserId(),
                        idTaskType,
                        idTaskCategory
                    )
            val response = braveVanApi.fetchTaskAvailability(endPoint).await()
            Result.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun sheduleTaskMember(
        scheduleId: Int,
        scheduleIdParent: Int,
        membershipsId: Int,
        daySelected: String
    ): Result<Unit> {
        return try {
            val endPoint = context.getString(R.string.url_base_members)+
                    context.getString(
                        R.string.endpoint_shedule_task_member,
                        loginRepository.getUserId()
                    )

            // Arguments are positional: day, schedule id, membership id, then parent schedule id,
            // which differs from this method's parameter order.
            val body = SheduleTaskMember(daySelected, scheduleId, membershipsId, scheduleIdParent)

            // The response is discarded; success means only that the await finished without
            // throwing.
            braveVanApi.createScheduleTask(endPoint, body).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun cancelSheduleTask(
        scheduleId: Int,
        memberScheduleId: Int
    ): Result<Unit> {
        return try {
            // scheduleId is placed in the URL, while memberScheduleId travels in the request body.
            val endPoint = context.getString(R.string.url_base_members)+
                    context.getString(
                        R.string.endpoint_cancel_shedule_task,
                        loginRepository.getUserId(),
                        scheduleId
                    )

            val body = CancelSheduleTask(memberScheduleId)

            braveVanApi.cancelScheduleTask(endPoint, body).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

}
