package app.di.viewmodel

import workout.viewmodel.AddOrReplaceSportActivityViewModel

/***
 * SettingsViewModelModule
 *
 * ViewModel module using constructor injection.
 */
internal object SettingsViewModelModule : Function2<zr.a_2, wr.a_2, AddOrReplaceSportActivityViewModel> {

    /**
     * Both constructor arguments come from the scope in declared order; the parameters are
     * ignored.
     */
    override fun invoke(
        scope: zr.a_2,
        params: wr.a_2
    ): AddOrReplaceSportActivityViewModel = AddOrReplaceSportActivityViewModel(
        scope.get(), // [SettingsRepository].
        scope.get() // [AddReplaceExerciseRepository].
    )
}
