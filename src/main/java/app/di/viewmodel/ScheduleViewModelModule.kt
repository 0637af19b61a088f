/*
 * Builds ObsaLinAssignRoutineViewModel for Koin; its three arguments all come from the scope, and
 * because each untyped get() follows the constructor's declared types, the lookups stay matched if
 * those parameters are reordered.
 */
package app.di.viewmodel

import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel

/***
 * ScheduleViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ScheduleViewModelModule : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObsaLinAssignRoutineViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder): ObsaLinAssignRoutineViewModel = ObsaLinAssignRoutineViewModel(
        scope.get(),// [SettingsRepository]
        scope.get(),
        scope.get() // [ObsaLinRepository]
        )
}
