package app.di.viewmodel

import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel

/***
 * ScheduleViewModelModule
 *
 * viewModel module using constructor injection
 */
internal object ScheduleViewModelModule : Function2<zr.a_2, wr.a_2, ObsaLinAssignRoutineViewModel> {
    /**
     * Three scope lookups in constructor order; the middle one resolves by type like the others.
     */
    override fun invoke(scope: zr.a_2, param: wr.a_2): ObsaLinAssignRoutineViewModel = ObsaLinAssignRoutineViewModel(
        scope.get(),// [SettingsRepository]
        scope.get(),
        scope.get() // [ObsaLinRepository]
        )
}
