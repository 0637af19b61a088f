/*
 * ViewModel that only holds a notification push repository, with no members of its own.
 */
package notifications

import androidx.lifecycle.ViewModel
import app.repository2.NotificationPushRepositoryImpl

class NotificationPushViewModel(private val notificationPushRepositoryImpl: NotificationPushRepositoryImpl): ViewModel()
