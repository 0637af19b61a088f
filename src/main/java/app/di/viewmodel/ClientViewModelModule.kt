package app.di.viewmodel

import workout.viewmodel.AddOrReplaceExerciseDetailViewModel

/***
 * ClientViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ClientViewModelModule : Function2<zr.a_2, wr.a_2, AddOrReplaceExerciseDetailViewModel> {
    /**
     * A single dependency resolved from the scope; the call-site parameters are not used.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): AddOrReplaceExerciseDetailViewModel =
        AddOrReplaceExerciseDetailViewModel(scope.get()) // [AddReplaceExerciseRepository]
}
