package di.modules

import app.preferences.InfoMessagePreferences
import app.preferences2.AppPreferences
import app.repositories.SyncDataFitRepository

object AppModules {

    /**
     * The module is built once from the shared definition instance.
     */
    val appModule: vr.a_2 = l2.d_2.N(AppModuleDefinition.instance)

    class AppModuleDefinition : (vr.a_2) -> Unit {

        // Registers each definition as a factory in the root scope.
        override fun invoke(module: vr.a_2) {
            // Each registration pairs a class with its factory; all three use the same qualifier
            // and kind value 2, so they differ only in type.
            g5.a_2.c(
                sr.a_2(
                    yr.a_2.f,
                    InfoMessagePreferences::class,
                    ContextServiceFactory.contextFactory,
                    2
                ),
                module
            )

            g5.a_2.c(
                sr.a_2(
                    yr.a_2.f,
                    SyncDataFitRepository::class,
                    EngineFactory.engineFactory,
                    2
                ),
                module
            )
            g5.a_2.c(
                sr.a_2(
                    yr.a_2.f,
                    AppPreferences::class,
                    FeatureFactory.featureFactory,
                    2
                ),
                module
            )
        }

        companion object {
            /**
             * A single shared instance lets appModule reuse one definition object.
             */
            val instance = AppModuleDefinition()
        }
    }
}
