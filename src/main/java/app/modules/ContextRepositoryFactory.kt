package app.modules

import app.repository.notifications.NotificationsHistoryRepository
import wr.ParametersHolder
import zr.Scope

/**
 * Builds the repository for each request; the parameters holder is ignored and both dependencies
 * resolve from the scope.
 */
object ContextRepositoryFactory : Function2<Scope, ParametersHolder, NotificationsHistoryRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsHistoryRepository =
    NotificationsHistoryRepository(contextApp = p1.get(), remoteApi = p1.get())
}
