package app.api.factory

import app.api2.PasswordUpdateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the PasswordUpdateService proxy from the shared Retrofit instance.
 */
object TemporaryPasswordApiProvider : Function2<Scope, ParametersHolder, PasswordUpdateService> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordUpdateService {
        return scope.get<Retrofit>().create(PasswordUpdateService::class.java)
    }
}
