/*
 * Builds an AddReplaceExerciseRepository in the shape of a Koin definition, a function of (Scope,
 * ParametersHolder); each of the three constructor arguments is resolved from the scope by its
 * parameter type.
 */
package app.di.viewmodel

import app.calendar.AddReplaceExerciseRepository

/***
 * AccountFactoryModule
 *
 *  factory module using constructor injection
 */
internal object AccountFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddReplaceExerciseRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): AddReplaceExerciseRepository = AddReplaceExerciseRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get()
    )
}
