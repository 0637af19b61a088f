package app.api.factory

import app.home.api.CurrentWeightService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the CurrentWeightService proxy from the shared Retrofit instance.
 */
object CurrentWeightApiProvider : Function2<Scope, ParametersHolder, CurrentWeightService> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentWeightService {
        return scope.get<Retrofit>().create(CurrentWeightService::class.java)
    }
}
