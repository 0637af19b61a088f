package app.api.factory

import app.api.service.TemporaryPasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the TemporaryPasswordApi proxy from the shared Retrofit instance.
 */
object TemporaryPasswordApiProvider : Function2<Scope, ParametersHolder, TemporaryPasswordApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): TemporaryPasswordApi {
        return scope.get<Retrofit>().create(TemporaryPasswordApi::class.java)
    }
}
