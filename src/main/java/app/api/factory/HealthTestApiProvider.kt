/*
 * Koin factory that builds the HealthTestApi proxy from the shared Retrofit single, so it uses
 * that base URL and client.
 */
package app.api.factory

import app.api2.HealthTestApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object HealthTestApiProvider : Function2<Scope, ParametersHolder, HealthTestApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthTestApi {
        return scope.get<Retrofit>().create(HealthTestApi::class.java)
    }
}
