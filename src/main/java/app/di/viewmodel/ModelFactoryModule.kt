/*
 * Creates TrainingRepository for Koin, resolving all four constructor arguments from the scope by
 * the parameter type declared at each position.
 */
package app.di.viewmodel

import app.calendar.TrainingRepository

/***
 * ModelFactoryModule
 *
 *  factory module using constructor injection
 */
internal object ModelFactoryModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TrainingRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): TrainingRepository = TrainingRepository(
        scope.get(), // [Context]
        scope.get(),
        scope.get(),
        scope.get()
    )
}
