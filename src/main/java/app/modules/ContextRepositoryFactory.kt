/*
 * Builds a NotificationsHistoryRepository for Koin, resolving both its context and its
 * notifications history API from the given scope by their declared types.
 */
package app.modules

import app.repository.notifications.NotificationsHistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextRepositoryFactory : Function2<Scope, ParametersHolder, NotificationsHistoryRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsHistoryRepository =
    NotificationsHistoryRepository(context = p1.get(), notificationsHistoryApi = p1.get())
}
