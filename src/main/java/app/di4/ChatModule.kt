/*
 * Koin module that registers the diary and chat repositories and view models; each get() resolves
 * one constructor argument from the other registered definitions.
 */
package app.di4

import app.repository.AssistantProgressDataRepository as AssistantProgressRepository
import app.repository.CurrentWeightRepository
import app.repository.GetSheduleTaskRepository as ScheduleTaskRepository
import app.repository.WorkoutResumeRepository
import diary.viewmodels.AccessChatDiaryViewModel
import diary.viewmodels.LastWeightViewModel
import diary.viewmodels.MainDiaryViewModel
import diary.viewmodels.PlaceholderViewModel
import diary.viewmodels.ShopDiaryViewModel
import diary.viewmodels.TrainingPlanViewModel
import diary.viewmodels.YourAssistantViewModel
import diary.viewmodels.YourDiaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import viewmodels.DietTodayViewModel

object ChatModule {

    val module = org.koin.dsl.module {

        // factory builds a new instance on every resolution, so these repositories and view models
        // are not shared between consumers.
        factory { AssistantProgressRepository(get(), get(), get()) }

        factory { ScheduleTaskRepository(get(), get(), get()) }

        factory { WorkoutResumeRepository(get(), get(), get()) }

        factory { CurrentWeightRepository(get(), get(), get()) }

        factory { PlaceholderViewModel() }

        factory { YourAssistantViewModel(get(), get(), get()) }

        factory { DietTodayViewModel(get(), get()) }

        factory { LastWeightViewModel(get()) }

        factory { TrainingPlanViewModel(get(), get()) }

        factory { YourDiaryViewModel(get()) }

        factory { AccessChatDiaryViewModel(get()) }

        factory { ShopDiaryViewModel(get()) }

        // Only MainDiaryViewModel uses viewModel, so Koin ties its instance to the Android
        // ViewModel lifecycle of the requesting screen instead of creating one per lookup.
        viewModel { MainDiaryViewModel(get(), get(), get()) }
    }
}
