package app.api.factory

import app.api2.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the ApiService proxy from the shared Retrofit instance.
 */
object TaskServiceApiProvider : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService {
        return scope.get<Retrofit>().create(ApiService::class.java)
    }
}
