/*
 * Koin factory that builds the WalletApi proxy from the shared Retrofit single, so it uses that
 * base URL and client.
 */
package app.api.factory

import app.wallet3.WalletApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WalletApiProvider : Function2<Scope, ParametersHolder, WalletApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): WalletApi {
        return scope.get<Retrofit>().create(WalletApi::class.java)
    }
}
