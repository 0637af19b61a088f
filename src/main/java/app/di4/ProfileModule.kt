/*
 * Koin module that provides a new PollsRepository on each lookup and a lifecycle-scoped
 * PollsViewModel.
 */
package app.di4

import app.polls.repository.PollsRepository
import diary.viewmodels.PollsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

object ProfileModule {

    val module = org.koin.dsl.module {

        factory { PollsRepository(get(), get(), get()) }

        viewModel { PollsViewModel(get()) }

    }
}
