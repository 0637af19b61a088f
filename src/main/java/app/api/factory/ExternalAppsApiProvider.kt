package app.api.factory

import app.api.service.ExternalAppsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the ExternalAppsApi proxy from the shared Retrofit instance.
 */
object ExternalAppsApiProvider : Function2<Scope, ParametersHolder, ExternalAppsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExternalAppsApi {
        return scope.get<Retrofit>().create(ExternalAppsApi::class.java)
    }
}
