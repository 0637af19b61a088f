/*
 * Koin factory that creates the RegisterTokenApi proxy from the shared Retrofit single, using its
 * base URL and OkHttp client.
 */
package app.api.factory

import app.api2.RegisterTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RegisterTokenApiProvider : Function2<Scope, ParametersHolder, RegisterTokenApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterTokenApi {
        return scope.get<Retrofit>().create(RegisterTokenApi::class.java)
    }
}
