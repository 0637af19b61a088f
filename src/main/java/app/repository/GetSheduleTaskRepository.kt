/*
 * Requests the member's scheduled diary activities and returns them as a Result, converting errors
 * into Failure values.
 */
package app.repository

import android.content.Context
import app.home.api.DiaryActivityService
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.DiaryActivityData
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class GetSheduleTaskRepository(
    private val context: Context,
    private val getSheduleTaskApi: DiaryActivityService,
    private val loginPreferences: LoginPreferences
) {

    suspend fun getScheduleTask(): Result<DiaryActivityData> {
        return try {
            // The socio id from login preferences fills the schedules endpoint format, which is
            // appended to the members base URL.
            val url = "${context.getString(R.string.url_base_members)}${context.getString(
                R.string.endpoint_get_shedules,
                loginPreferences.getSocioId()
            )}"
            val response = getSheduleTaskApi.getDiaryActivities(url)
            return Result.Success(response.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
