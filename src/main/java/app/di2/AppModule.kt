/*
 * Declares the Koin module that builds the app's preferences, repositories and view models,
 * resolving each constructor argument by type with get().
 */
package app.di2

import app.bravevan.booking.BraveVanListViewModel
import app.bravevan.booking.InductionBookingDetailViewModel
import app.induction.BraveVanRepository
import app.preferences.BraveVanPreferences
import app.repository2.TaskServiceRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val AppModule = module {
    // factory creates a new instance on every injection rather than sharing one.
    factory { BraveVanPreferences(get()) }
    factory { BraveVanRepository(get(), get(), get()) }
    factory { TaskServiceRepository(get(), get(), get()) }

    viewModel { BraveVanListViewModel(get(), get(), get()) }
    viewModel { InductionBookingDetailViewModel(get(), get(), get(), get()) }
}
