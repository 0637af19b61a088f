/*
 * Koin factory that builds the SyncHealthApi proxy from the shared Retrofit single, so it uses
 * that base URL and client.
 */
package app.api.factory

import app.api.SyncHealthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SyncHealthApiProvider : Function2<Scope, ParametersHolder, SyncHealthApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncHealthApi {
        return scope.get<Retrofit>().create(SyncHealthApi::class.java)
    }
}
