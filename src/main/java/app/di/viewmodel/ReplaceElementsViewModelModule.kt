/*
 * Builds AddOrReplaceExerciseViewModel for Koin from one caller-supplied parameter and one
 * dependency taken from the scope.
 */
package app.di.viewmodel

import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import workout.viewmodel.AddOrReplaceExerciseViewModel

/***
 * ReplaceElementsViewModelModule
 *
 * parameterized viewModel module with one parameter:
 * [ElementsToAddOrReplace]
 */
internal object ReplaceElementsViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddOrReplaceExerciseViewModel> {
    /**
     * The first argument comes from the parameters passed when the view model is requested, not
     * from the scope, so a request without a matching value fails.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AddOrReplaceExerciseViewModel = AddOrReplaceExerciseViewModel(
        params.get(), // Parameters.
        scope.get() // [AddReplaceExerciseRepository].
    )
}
