package app.modules

import viewmodels.NotificationPushViewModel
import wr.ParametersHolder
import zr.Scope

/**
 * Builds the push view model from the scope alone; the parameters holder is ignored.
 */
object ViewModelFactory : Function2<Scope, ParametersHolder, NotificationPushViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NotificationPushViewModel =
    NotificationPushViewModel(pushNotificationsRepository = p1.get())
}
