/*
 * Declares a Koin module that creates a new ShopRepository on each injection and four view models
 * through Koin's view model factory, each resolving two dependencies by type.
 */
package app.di.module

import app.shop2.ShopProductsDetailsViewModel
import app.shop2.ShopProductsViewModel
import app.shop2.ShopViewModel
import app.shop2.ShopViewModelBase
import app.shop3.ShopRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val obsaLinModule = module {
    factory { ShopRepository(get(), get()) }
    viewModel{ ShopViewModel(get(), get()) }
    viewModel{ ShopProductsViewModel(get(), get()) }
    viewModel{ ShopProductsDetailsViewModel(get(), get()) }
    viewModel{ ShopViewModelBase(get(), get()) }
}
