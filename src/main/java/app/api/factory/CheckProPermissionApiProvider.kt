package app.api.factory

import app.api.CheckProPermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the CheckProPermissionApi proxy from the shared Retrofit instance.
 */
object CheckProPermissionApiProvider : Function2<Scope, ParametersHolder, CheckProPermissionApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckProPermissionApi {
        return scope.get<Retrofit>().create(CheckProPermissionApi::class.java)
    }
}
