package app.api.factory

import app.api.rewards.PointsRewardsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the PointsRewardsApi proxy from the shared Retrofit instance.
 */
object LoyaltyApiProvider : Function2<Scope, ParametersHolder, PointsRewardsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): PointsRewardsApi {
        return scope.get<Retrofit>().create(PointsRewardsApi::class.java)
    }
}
