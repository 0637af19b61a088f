/*
 * Registers a Koin module whose view model is built from two dependencies resolved with get().
 */
package app.di.chat2

import notifications.history.NotificationsHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ChatDiModule {
    val chatModule = module {
        viewModel<NotificationsHistoryViewModel> {
            NotificationsHistoryViewModel(
                get(),
                get(),
            )
        }
    }
}
