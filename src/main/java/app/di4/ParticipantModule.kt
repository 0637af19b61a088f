/*
 * Koin module that registers the ad preferences and repository as factories, and AdsViewModel
 * through the lifecycle-scoped viewModel definition.
 */
package app.di4

import app.preferences.AdsPreferences
import app.repository2.AdsRepository
import diary.viewmodels.AdsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

object ParticipantModule {

    val module = org.koin.dsl.module {

        factory { AdsPreferences(get()) }

        factory { AdsRepository(get(), get(), get(), get()) }

        viewModel { AdsViewModel(get()) }

    }
}
