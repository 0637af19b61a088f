package app.di.viewmodel

import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import workout.viewmodel.AddOrReplaceExerciseViewModel

/***
 * ReplaceElementsViewModelModule
 *
 * parameterized viewModel module with one parameter:
 * [ElementsToAddOrReplace]
 */
internal object ReplaceElementsViewModelModule : Function2<zr.a_2, wr.a_2, AddOrReplaceExerciseViewModel> {
    /**
     * Argument order must match the constructor: the first comes from the call-site parameters,
     * the second is resolved from the scope.
     */
    override fun invoke(scope: zr.a_2, params: wr.a_2): AddOrReplaceExerciseViewModel = AddOrReplaceExerciseViewModel(
        params.get(), // Parameters.
        scope.get() // [AddReplaceExerciseRepository].
    )
}
