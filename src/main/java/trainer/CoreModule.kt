/*
 * Builds coreModule, a single Koin module with six factory definitions taken from
 * app.di.viewmodel; a factory runs its definition on every injection, so no instance is shared
 * between callers.
 */
package trainer

import app.di.viewmodel.AccountFactoryModule
import app.di.viewmodel.ActivityFactoryModule
import app.di.viewmodel.ClientFactoryModule
import app.di.viewmodel.DietFactoryModule
import app.di.viewmodel.ModelFactoryModule
import app.di.viewmodel.ProfileFactoryModule
import org.koin.dsl.module

/** The training repositories, from their definitions in app.di.viewmodel. */
object CoreModule {

    /**
     * It registers nothing until it is passed to Koin, for example through the modules list given
     * to startKoin.
     */
    val coreModule = module {
        factory(definition = ModelFactoryModule)      // TrainingRepository
        factory(definition = ProfileFactoryModule)    // CalendarRepository
        factory(definition = AccountFactoryModule)    // AddReplaceExerciseRepository
        factory(definition = ClientFactoryModule)     // EditSeriesRepository
        factory(definition = DietFactoryModule)       // HistoricalSessionsRepository
        factory(definition = ActivityFactoryModule)   // ObsaLinRepository
    }
}
