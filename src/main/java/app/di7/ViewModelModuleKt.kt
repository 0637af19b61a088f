/*
 * Koin module that builds ExternalActivityViewModel, resolving both constructor arguments from
 * Koin.
 */
package app.di7

import app.externalactivity.viewmodel.ExternalActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module {
    viewModel { ExternalActivityViewModel(get(), get()) }
}
