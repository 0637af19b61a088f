package app.di.viewmodel

import app.obsalin.ObsaLinRepository

/***
 * ActivityFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ActivityFactoryModule : Function2<zr.a_2, wr.a_2, ObsaLinRepository> {
    /**
     * Four dependencies resolved from the scope in constructor order; the parameters are unused.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): ObsaLinRepository = ObsaLinRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get(),
        scope.get()
    )
}
