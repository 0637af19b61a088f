/*
 * Declares the Koin bindings: both repositories are created anew on each request, and four view
 * models get their constructor arguments resolved by type through get().
 */
package app.di

import app.bascule.BasculeViewModel
import app.bascule.ManualRegisterWeightViewModel
import app.bascule.WeightDetailsViewModel
import app.repositories.ManualRegisterWeightRepository
import app.repositories.SendWeightMeasurementsRepository
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import branodor.SyncDataFitViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    val appModule = module {
        factory { SendWeightMeasurementsRepository(get(), get(), get(), get()) }
        factory { ManualRegisterWeightRepository(get(), get(), get()) }
        viewModel { BasculeViewModel(get(),get(),get()) }
        // The WeightData comes from parameters the caller supplies at injection time, not from the
        // Koin graph.
        viewModel { (weight: WeightData) -> WeightDetailsViewModel(weight, get(),get()) }
        viewModel { SyncDataFitViewModel(get(), get(), get()) }
        viewModel { ManualRegisterWeightViewModel(get(),get()) }
    }

}
