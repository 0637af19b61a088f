package app.api.factory

import app.api.service.HealthGroupPermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the HealthGroupPermissionApi proxy from the shared Retrofit instance.
 */
object HealthGroupPermissionApiProvider : Function2<Scope, ParametersHolder, HealthGroupPermissionApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthGroupPermissionApi {
        return scope.get<Retrofit>().create(HealthGroupPermissionApi::class.java)
    }
}
