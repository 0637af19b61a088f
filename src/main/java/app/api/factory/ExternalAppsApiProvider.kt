package app.api.factory

import app.api2.ExternalAppService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the ExternalAppService proxy from the shared Retrofit instance.
 */
object ExternalAppsApiProvider : Function2<Scope, ParametersHolder, ExternalAppService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExternalAppService {
        return scope.get<Retrofit>().create(ExternalAppService::class.java)
    }
}
