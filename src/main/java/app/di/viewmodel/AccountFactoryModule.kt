package app.di.viewmodel

import app.calendar.AddReplaceExerciseRepository

/***
 * AccountFactoryModule
 *
 *  factory module using constructor injection
 */
internal object AccountFactoryModule : Function2<zr.a_2, wr.a_2, AddReplaceExerciseRepository> {
    /**
     * Three dependencies resolved from the scope in constructor order; the parameters are unused.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): AddReplaceExerciseRepository = AddReplaceExerciseRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
