/*
 * Declares the Koin module for the health-test screens: one factory for HealthTestRepository plus
 * fourteen view-model definitions, each pointing at one creator object in this package. The
 * definition object runs once, when module() is called as DiaryModule is first initialised. It
 * only records definitions and constructs nothing until a type is requested, so the order of
 * registration does not affect resolution.
 */
package app.diary.di

import app.healthtest.HealthTestRepository
import app.healthtest.viewmodel.BloodPressureTestViewModel
import app.healthtest.viewmodel.CooperTestViewModel
import app.healthtest.viewmodel.FitQuestViewModel
import app.healthtest.viewmodel.FlexibilityTestViewModel
import app.healthtest.viewmodel.HealthTestStateViewModel
import app.healthtest.viewmodel.HealthTestViewModel
import app.healthtest.viewmodel.MeasurementsViewModel
import app.healthtest.viewmodel.TorronoViewModel
import app.healthtest.viewmodel.NutritionalAnalysisViewModel
import app.healthtest.viewmodel.ParQViewModel
import app.healthtest.viewmodel.StrengthTestViewModel
import app.healthtest.viewmodel.TracingViewModel
import app.healthtest.viewmodel.VO2TestViewModel
import app.healthtest.viewmodel.WeightHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object DiaryModule {

	private object DiaryModuleDefinition : Function1<Module, Unit> {
		override fun invoke(`$this$module`: Module) {
			// Because this is a factory, every creator that asks for HealthTestRepository gets a
			// new instance, so view models do not share one repository object.
			`$this$module`.factory<HealthTestRepository>(definition = DiaryServiceFactory)
			// Each viewModel entry maps one view-model class to its creator. The creator names do
			// not follow the class names, so this list is where the pairing is defined.
			`$this$module`.viewModel<HealthTestStateViewModel>(definition = DiaryRepositoryViewModelCreator)
			`$this$module`.viewModel<WeightHistoryViewModel>(definition = DiaryGoalsViewModelCreator)
			`$this$module`.viewModel<ParQViewModel>(definition = DiaryHistoryViewModelCreator)
			`$this$module`.viewModel<TracingViewModel>(definition = DiarySummaryViewModelCreator)
			`$this$module`.viewModel<NutritionalAnalysisViewModel>(definition = DiaryCalendarViewModelCreator)
			`$this$module`.viewModel<TorronoViewModel>(definition = DiaryWeekViewModelCreator)
			`$this$module`.viewModel<HealthTestViewModel>(definition = DiaryMonthViewModelCreator)
			`$this$module`.viewModel<CooperTestViewModel>(definition = DiaryBookingViewModelCreator)
			`$this$module`.viewModel<FlexibilityTestViewModel>(definition = CenterDiaryViewModelCreator)
			`$this$module`.viewModel<MeasurementsViewModel>(definition = DiaryTrainerViewModelCreator)
			`$this$module`.viewModel<VO2TestViewModel>(definition = DiaryPlanViewModelCreator)
			`$this$module`.viewModel<StrengthTestViewModel>(definition = DiaryStatsViewModelCreator)
			`$this$module`.viewModel<BloodPressureTestViewModel>(definition = DiaryNotesViewModelCreator)
			`$this$module`.viewModel<FitQuestViewModel>(definition = DiaryEmptyViewModelCreator)
		}

	}

	/**
	 * Built once at object initialisation, so every reader of diaryModule gets the same Module
	 * instance.
	 */
	val diaryModule: Module = module(moduleDeclaration = DiaryModuleDefinition)
}
