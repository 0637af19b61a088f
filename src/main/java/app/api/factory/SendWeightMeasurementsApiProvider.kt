/*
 * Koin factory that creates the SendWeightMeasurementsApi proxy from the shared Retrofit single,
 * so it uses that base URL and client.
 */
package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import weightapi.SendWeightMeasurementsApi

object SendWeightMeasurementsApiProvider : Function2<Scope, ParametersHolder, SendWeightMeasurementsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): SendWeightMeasurementsApi {
        return scope.get<Retrofit>().create(SendWeightMeasurementsApi::class.java)
    }
}
