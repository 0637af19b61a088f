package app.api.factory

import api.training.ObsaLinApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the ObsaLinApi proxy from the shared Retrofit instance.
 */
object ObsaLinApiProvider : Function2<Scope, ParametersHolder, ObsaLinApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObsaLinApi {
        return scope.get<Retrofit>().create(ObsaLinApi::class.java)
    }
}
