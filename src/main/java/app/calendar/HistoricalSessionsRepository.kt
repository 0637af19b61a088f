/*
 * Fetches the historical session list for one workout and exercise of the logged-in user. The URL
 * is the url_workout resource followed by endpoint_historical_sessions formatted with the user id,
 * workout id and exercise id. Any exception is caught and returned as a Failure rather than
 * propagated.
 */
package app.calendar

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import result.Result
import result.Result.Failure
import result.Result.Success
import training.api.HistoricalApi

class HistoricalSessionsRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val historicalSessionsApi: HistoricalApi
) {
    suspend fun getHistoricalSessions(workoutId: Int, exerciseId: Int): Result<HistoricalSessionsList> {
        return try {
            val url = context.getString(R.string.url_workout) +
                    context.getString(R.string.endpoint_historical_sessions, loginRepository.getUserId(), workoutId, exerciseId)
            val response = historicalSessionsApi.getHistoricalSessions(url)
            Success(response)
        } catch (exception: Exception) {
            Failure(exception, null)
        }
    }
}
