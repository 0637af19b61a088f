package app.di.viewmodel

import app.calendar.HistoricalSessionsRepository

/***
 * DietFactoryModule
 *
 *  factory module using constructor injection
 */
internal object DietFactoryModule : Function2<zr.a_2, wr.a_2, HistoricalSessionsRepository> {
    /**
     * Three dependencies resolved from the scope in constructor order; the parameters are unused.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): HistoricalSessionsRepository = HistoricalSessionsRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
