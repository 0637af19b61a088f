package app.api.factory

import app.api.service.TaskServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory that builds the TaskServiceApi proxy from the shared Retrofit instance.
 */
object TaskServiceApiProvider : Function2<Scope, ParametersHolder, TaskServiceApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): TaskServiceApi {
        return scope.get<Retrofit>().create(TaskServiceApi::class.java)
    }
}
