/*
 * Retrofit endpoint that takes its whole request URL at call time and returns the points rewards
 * as a Deferred.
 */
package app.api.rewards

import com.zalnerix.common.entities.api.loyalty.PointsRewards
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface PointsRewardsApi {

    @GET
    fun fetchPointsRewards(@Url msxId: String): Deferred<PointsRewards>

}
