package app.api.factory

import app.api.PermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the PermissionApi proxy from the shared Retrofit instance.
 */
object CheckProPermissionApiProvider : Function2<Scope, ParametersHolder, PermissionApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): PermissionApi {
        return scope.get<Retrofit>().create(PermissionApi::class.java)
    }
}
