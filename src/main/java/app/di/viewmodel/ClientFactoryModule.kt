package app.di.viewmodel

import app.calendar.EditSeriesRepository

/***
 * ClientFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ClientFactoryModule : Function2<zr.a_2, wr.a_2, EditSeriesRepository> {
    /**
     * Three scope lookups by type, in constructor order; the parameters are ignored.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): EditSeriesRepository = EditSeriesRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
