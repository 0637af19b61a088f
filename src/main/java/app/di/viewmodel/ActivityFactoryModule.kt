/*
 * Creates ObsaLinRepository for Koin from four scope lookups.
 */
package app.di.viewmodel

import app.obsalin.ObsaLinRepository

/***
 * ActivityFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ActivityFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObsaLinRepository> {
    /**
     * Each get() infers its type from the constructor parameter in the same position; Koin throws
     * if the scope has no definition for that type.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): ObsaLinRepository = ObsaLinRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get(),
        scope.get()
    )
}
