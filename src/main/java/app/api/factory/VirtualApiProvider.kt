package app.api.factory

import app.api.service.VirtualApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the VirtualApi proxy from the shared Retrofit instance.
 */
object VirtualApiProvider : Function2<Scope, ParametersHolder, VirtualApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): VirtualApi {
        return scope.get<Retrofit>().create(VirtualApi::class.java)
    }
}
