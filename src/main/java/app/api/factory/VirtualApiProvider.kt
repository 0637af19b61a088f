package app.api.factory

import app.api2.VirtualClassService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the VirtualClassService proxy from the shared Retrofit instance.
 */
object VirtualApiProvider : Function2<Scope, ParametersHolder, VirtualClassService> {
    override fun invoke(scope: Scope, params: ParametersHolder): VirtualClassService {
        return scope.get<Retrofit>().create(VirtualClassService::class.java)
    }
}
