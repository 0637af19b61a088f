/*
 * Builds a Koin module whose declaration registers three factory definitions, so each lookup of
 * those types creates a new instance from a lambda kept in a sibling object. The module value is
 * built once, from one shared declaration instance.
 */
package di.modules

import app.preferences.InfoMessagePreferences
import app.preferences2.AppPreferences
import app.repositories.SyncDataFitRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    val appModule: Module = module(moduleDeclaration = AppModuleDefinition.instance)

    class AppModuleDefinition : (Module) -> Unit {

        // Registers each definition as a factory in the root scope.
        override fun invoke(module: Module) {
            module.factory<InfoMessagePreferences>(definition = ContextServiceFactory.contextFactory)

            module.factory<SyncDataFitRepository>(definition = EngineFactory.engineFactory)
            module.factory<AppPreferences>(definition = FeatureFactory.featureFactory)
        }

        companion object {
            val instance = AppModuleDefinition()
        }
    }
}
