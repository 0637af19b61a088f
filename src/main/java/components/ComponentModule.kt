/*
 * Registers with Koin how the loyalty, wallet and virtual-class repositories and view models are
 * built. Each get() asks the Koin graph for the constructor argument of the matching type, so the
 * number of get() calls in each definition has to match that constructor's parameters.
 */
package components

import app.loyalty.LoyaltyRepository
import app.repository2.VirtualRepositoryImpl
import app.wallet.WalletRepository
import elbevel.DalvoTixViewModel
import elbevel.FlagViewModel
import loyalty.LoyaltyComposeViewModel
import loyalty.LoyaltyViewModel
import loyalty.PlansCreditsComposeViewModel
import loyalty.PlansCreditsViewModel
import loyalty.UserNameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.VirtualClassesDetailsViewModel

/** The loyalty, wallet and virtual-class components' repositories and view models (no other module holds them). */
object ComponentModule {

    val module = module {
        // factory hands out a new repository instance on every request, and Koin keeps none of
        // them alive between requests.
        factory { LoyaltyRepository(get(), get(), get()) }
        factory { WalletRepository(get(), get()) }
        factory { VirtualRepositoryImpl(get(), get()) }

        viewModel { LoyaltyViewModel(get(), get(), get()) }
        viewModel { LoyaltyComposeViewModel(get(), get()) }
        viewModel { PlansCreditsViewModel(get(), get(), get()) }
        viewModel { PlansCreditsComposeViewModel(get(), get(), get()) }
        viewModel { UserNameViewModel(get(), get()) }
        viewModel { DalvoTixViewModel(get(), get(), get()) }
        // FlagViewModel and VirtualClassesDetailsViewModel take no arguments, so nothing has to be
        // resolved for them.
        viewModel { FlagViewModel() }
        viewModel { VirtualClassesDetailsViewModel() }
    }
}
