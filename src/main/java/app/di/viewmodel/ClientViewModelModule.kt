/*
 * Builds AddOrReplaceExerciseDetailViewModel for Koin, handing it the single dependency resolved
 * from the scope by the constructor's parameter type; each invoke constructs a new view model, and
 * any reuse depends on how it is registered.
 */
package app.di.viewmodel

import workout.viewmodel.AddOrReplaceExerciseDetailViewModel

/***
 * ClientViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ClientViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddOrReplaceExerciseDetailViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AddOrReplaceExerciseDetailViewModel =
        AddOrReplaceExerciseDetailViewModel(scope.get()) // [AddReplaceExerciseRepository]
}
