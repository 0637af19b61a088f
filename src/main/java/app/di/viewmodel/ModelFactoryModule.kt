package app.di.viewmodel

import app.calendar.TrainingRepository

/***
 * ModelFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ModelFactoryModule : Function2<zr.a_2, wr.a_2, TrainingRepository> {
    /**
     * Four scope lookups by type, in constructor order; the parameters are ignored.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): TrainingRepository = TrainingRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get(),
        scope.get()
    )
}
