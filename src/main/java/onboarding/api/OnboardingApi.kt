/*
 * Retrofit interface for onboarding schedule tasks: three GETs fetch the scheduled task, its
 * availability and the task list, PUT cancels a task and POST creates one. Every call takes its
 * full address through @Url instead of a fixed path. Each call returns Deferred, so the Retrofit
 * instance needs a call adapter that produces Deferred.
 */
package onboarding.api

import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface OnboardingApi {

    @GET
    fun fetchScheduleTask(
        @Url url: String,
    ): Deferred<GetSheduleTask>

    @GET
    fun fetchTaskAvailability(
        @Url url: String,
    ): Deferred<TaskAvailabilityList>

    @GET
    fun fetchOnboardingTasks(
        @Url url: String,
    ): Deferred<OnBoardingTaskList>

    /**
     * The write calls return Response<Unit> so the caller can check the status without parsing a
     * body.
     */
    @PUT
    fun cancelScheduleTask(
        @Url url: String,
        @Body body: CancelSheduleTask,
    ): Deferred<Response<Unit>>

    @POST
    fun createScheduleTask(
        @Url url: String,
        @Body body: SheduleTaskMember
    ): Deferred<Response<Unit>>
}
