package app.di8

import app.repository2.RegisterTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds RegisterTokenRepository by resolving all seven constructor arguments from the scope by
 * parameter type, ignoring any parameters passed at injection.
 */
internal val SessionRepositoryFactory: (Scope, ParametersHolder) -> RegisterTokenRepository = { scope, _ ->
    RegisterTokenRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
