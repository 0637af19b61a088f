package app.api.factory

import app.home.api.CurrentWeightApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the CurrentWeightApi proxy from the shared Retrofit instance.
 */
object CurrentWeightApiProvider : Function2<Scope, ParametersHolder, CurrentWeightApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentWeightApi {
        return scope.get<Retrofit>().create(CurrentWeightApi::class.java)
    }
}
