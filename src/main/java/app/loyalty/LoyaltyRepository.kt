/*
 * Fetches the signed-in member's points rewards from the loyalty service and wraps the outcome in
 * a Result instead of throwing.
 */
package app.loyalty

import android.content.Context
import app.api.rewards.PointsRewardsApi
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.loyalty.PointsRewards
import result.Result
import retrofit2.HttpException

class LoyaltyRepository(
    val context: Context,
    val loyalyApi: PointsRewardsApi,
    val loginRepository: LoginRepository
) {

    suspend fun getPointsRewards(): Result<PointsRewards> {
        return try {
            // The URL is the base loyalty string plus the endpoint format filled in with the
            // current user id.
            val urlWithMemberId = context.getString(R.string.url_base_loyalty) + context.getString(
                R.string.endpoint_get_points_rewards,
                loginRepository.getUserId()
            )
            // A null from either call trips !! and is caught below, so it also ends as a Failure.
            val rewards = loyalyApi.fetchPointsRewards(urlWithMemberId)!!.await()!!
            Result.Success(rewards)
        } catch (httpEx: HttpException) {
            Result.Failure(httpEx, null)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }
}
