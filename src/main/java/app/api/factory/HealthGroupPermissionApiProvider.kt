package app.api.factory

import app.api2.HealthPermissionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the HealthPermissionService proxy from the shared Retrofit instance.
 */
object HealthGroupPermissionApiProvider : Function2<Scope, ParametersHolder, HealthPermissionService> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthPermissionService {
        return scope.get<Retrofit>().create(HealthPermissionService::class.java)
    }
}
