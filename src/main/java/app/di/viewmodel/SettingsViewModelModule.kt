/*
 * Builds AddOrReplaceSportActivityViewModel for Koin from two scope lookups, each typed by its
 * constructor parameter; creation throws if the scope lacks a definition for either type.
 */
package app.di.viewmodel

import workout.viewmodel.AddOrReplaceSportActivityViewModel

/***
 * SettingsViewModelModule
 *
 * ViewModel module using constructor injection.
 */
internal object SettingsViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddOrReplaceSportActivityViewModel> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): AddOrReplaceSportActivityViewModel = AddOrReplaceSportActivityViewModel(
        scope.get(), // [SettingsRepository].
        scope.get() // [AddReplaceExerciseRepository].
    )
}
