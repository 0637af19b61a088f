/*
 * Registers push-notification preferences and the repository as factories, so each injection gets
 * a new instance, plus a view model whose dependency Koin resolves.
 */
package app.di.chat

import app.preferences.PushNotificationPreferences
import app.repository2.NotificationPushRepositoryImpl
import notifications.NotificationPushViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ChatModule {

	val chatModule = module {
		factory { PushNotificationPreferences(get()) }
		factory { NotificationPushRepositoryImpl(get(), get()) }
		viewModel { NotificationPushViewModel(get()) }
	}
}
