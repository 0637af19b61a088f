/*
 * Builds a NotificationPushViewModel for Koin, resolving its notifications history repository from
 * the scope passed in.
 */
package app.modules

import viewmodels.NotificationPushViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory : Function2<Scope, ParametersHolder, NotificationPushViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NotificationPushViewModel =
    NotificationPushViewModel(notificationsHistoryRepository = p1.get())
}
