package trainer

import app.di.viewmodel.ClientViewModelModule
import app.di.viewmodel.ExerciseViewModelModule
import app.di.viewmodel.ModelViewModelModule
import app.di.viewmodel.NotificationViewModelModule
import app.di.viewmodel.PaymentViewModelModule
import app.di.viewmodel.PersonalDataViewModelModule
import app.di.viewmodel.ReplaceElementsViewModelModule
import app.di.viewmodel.RoutineViewModelModule
import app.di.viewmodel.ScheduleViewModelModule
import app.di.viewmodel.SessionViewModelModule
import app.di.viewmodel.SettingsViewModelModule
import app.di.viewmodel.WorkoutViewModelModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The training view models, one module per training feature, from their definitions in app.di.viewmodel. */
object FeatureModules {

    // Calendar
    val featureModule1 = module {
        viewModel(definition = RoutineViewModelModule)      // CalendarViewModel
        viewModel(definition = ExerciseViewModelModule)     // CalendarExerciseDetailsViewModel
        viewModel(definition = WorkoutViewModelModule)      // RegisterActivityInCalendarViewModel
    }

    // Add or replace an exercise
    val featureModule2 = module {
        viewModel(definition = ReplaceElementsViewModelModule) // AddOrReplaceExerciseViewModel
        viewModel(definition = ClientViewModelModule)          // AddOrReplaceExerciseDetailViewModel
    }

    // Add or replace a sport activity
    val featureModule3 = module {
        viewModel(definition = SettingsViewModelModule)     // AddOrReplaceSportActivityViewModel
    }

    // Historical sessions
    val featureModule4 = module {
        viewModel(definition = ModelViewModelModule)        // HistoricalSessionsViewModel
    }

    // Sessions
    val featureModule5 = module {
        viewModel(definition = NotificationViewModelModule) // SessionListViewModel
        viewModel(definition = PersonalDataViewModelModule) // SessionsTrainingViewModel
    }

    // Workout
    val featureModule6 = module {
        viewModel(definition = SessionViewModelModule)      // WorkoutViewModel
    }

    // Workout details
    val featureModule7 = module {
        viewModel(definition = PaymentViewModelModule)      // WorkoutDetailsViewModel
    }

    // Obsalin routine assignment
    val featureModule8 = module {
        viewModel(definition = ScheduleViewModelModule)     // ObsaLinAssignRoutineViewModel
    }
}
