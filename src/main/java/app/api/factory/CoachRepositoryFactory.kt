/*
 * Koin factory that builds a HeaderInterceptor, resolving both constructor arguments by type from
 * the calling scope.
 */
package app.api.factory

import network.HeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoachRepositoryFactory : Function2<Scope, ParametersHolder, HeaderInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeaderInterceptor = HeaderInterceptor(scope.get(), scope.get())
}
