package app.di.viewmodel

import app.calendar.CalendarRepository

/***
 * ProfileFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ProfileFactoryModule : Function2<zr.a_2, wr.a_2, CalendarRepository> {
    /**
     * Three scope lookups by type, in constructor order; the parameters are ignored.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): CalendarRepository = CalendarRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
