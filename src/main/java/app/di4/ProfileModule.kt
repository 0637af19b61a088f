package app.di4

import app.polls.repository.PollsRepository
import diary.viewmodels.PollsViewModel
import l2.KoinViewModelHelper
import org.koin.androidx.viewmodel.dsl.viewModel

object ProfileModule {

    val module = KoinViewModelHelper.module {

        // A fresh repository is created on each injection; PollsViewModel is lifecycle-scoped.
        factory { PollsRepository(get(), get(), get()) }

        viewModel { PollsViewModel(get()) }

    }
}
