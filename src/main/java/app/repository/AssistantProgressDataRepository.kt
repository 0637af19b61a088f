/*
 * Fetches the member's assistant progress data and reports it as a Result instead of throwing.
 */
package app.repository

import android.content.Context
import app.home.api.AssistantProgressService
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.AssistantProgressData
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class AssistantProgressDataRepository(
    private val context: Context,
    private val loginPreferences: LoginPreferences,
    private val assistantProgressDataApi: AssistantProgressService
) {

    suspend fun getAssistantProgressData(): Result<AssistantProgressData> {
        return try {
            // The endpoint string is a format resource filled with the stored socio id, then
            // appended to the members base URL.
            val url = "${context.getString(R.string.url_base_members)}${context.getString(
                R.string.endpoint_assistant_progress_data,
                loginPreferences.getSocioId(),
            )}"

            val response = assistantProgressDataApi.getAssistantProgressData(
                url = url,
            )
            Result.Success(response.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
