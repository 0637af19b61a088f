/*
 * Koin module for the diet screens. It registers DietRepository as a factory and three diet view
 * models through viewModel, and each one is built by its definition object.
 */
package zalvonix

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DiModule {

    val diModule = module {
        // Contexts Services
        factory(definition = ContextServiceDefinition)

        // Contexts ViewModel
        viewModel(definition = DietViewModelDefinition)
        viewModel(definition = DietLopdViewModelDefinition)
        viewModel(definition = GenerateDietViewModelDefinition)
    }

}
