/*
 * Fills the Koin module with a repository factory, which gives a new instance per request, and two
 * view model definitions.
 */
package app.di5

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object AppModuleInit : Function1<Module, Unit> {
    override fun invoke(p1: Module) {
        p1.apply {
            factory(definition = RepositoryDefinition)

            //view model main
            viewModel(definition = ShopViewModelDefinition)
            viewModel(definition = ProductViewModelDefinition)

        }
    }
}
