package app.api.factory

import app.api.rewards.LoyaltyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the LoyaltyApi proxy from the shared Retrofit instance.
 */
object LoyaltyApiProvider : Function2<Scope, ParametersHolder, LoyaltyApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoyaltyApi {
        return scope.get<Retrofit>().create(LoyaltyApi::class.java)
    }
}
