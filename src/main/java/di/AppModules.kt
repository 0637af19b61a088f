/*
 * Registers every constructor object in this package with Koin, five as factories and two as view
 * models; both view models pull repositories built by these factories from the same scope.
 */
package di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    // Preferences and repositories, created anew on every request
    factory(definition = ContextPrefsFactory)
    factory(definition = ContextServiceFactory)
    factory(definition = ContextRepositoryFactory)
    factory(definition = ContextSyncFactory)

    factory(definition = ContextStoreFactory)

    // This definition builds CenterViewModel, and the one below builds AccountSelectorViewModel.
    viewModel(definition = LoginViewModelFactory)

    viewModel(definition = CenterViewModelFactory)
}
