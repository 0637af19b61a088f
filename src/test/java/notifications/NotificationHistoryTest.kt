package notifications

import app.notifications.history.ShowMoreState
import com.zalnerix.common.entities.api.notifications.PushNotification
import notifications.history.NotificationsHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import viewmodels.NotificationPushViewModel as ReadNotificationViewModel

/** The notification history (pages, open one, mark all read), through the view models as Koin builds them, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationHistoryTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    private fun pushes(viewModel: NotificationsHistoryViewModel) = viewModel.notificationsList.value!!.filterIsInstance<PushNotification>()

    private fun allReadInTheStandIn() = backend.member(email).getAsJsonArray("notifications").all { it.asJsonObject.get("isRead").asBoolean }

    /** Opens the session and the history's first page, as the screen does when it opens without a message. */
    private fun history(): NotificationsHistoryViewModel {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<NotificationsHistoryViewModel>()
        viewModel.fetchNotificationHistory(null, null, false)
        Launcher.settle(1500)
        return viewModel
    }

    @Test
    fun historyComesByDayTheNextPageEndsItAndAllAreMarkedRead() {
        val viewModel = history()
        assertEquals(listOf("2026-12-12T00:00:00", 1, "2026-12-11T00:00:00", 2), viewModel.notificationsList.value!!.map { if (it is PushNotification) it.idPush else it })
        assertEquals(ShowMoreState.SHOW_MORE, viewModel.showMoreState.value)

        // As the footer's "show more" asks for the next page.
        viewModel.pageOffset += viewModel.pageSize
        viewModel.fetchNotificationHistory(null, null, false)
        Launcher.settle(1500)
        assertEquals(ShowMoreState.NOT_SHOW_MORE, viewModel.showMoreState.value)

        viewModel.markAllAsRead()
        Launcher.settle(2000)
        assertEquals(listOf(true, true), pushes(viewModel).map { it.isRead })
        assertTrue(allReadInTheStandIn())
    }

    @Test
    fun openingTheUnreadNotificationMarksItRead() {
        val viewModel = history()
        val unread = pushes(viewModel).single { !it.isRead }
        // As the read dialog does when it shows the notification.
        GlobalContext.get().get<ReadNotificationViewModel>().markNotificationRead(unread.idPush, unread.isRead)
        Launcher.settle(1500)
        assertTrue(allReadInTheStandIn())

        // Closing the dialog reloads the list.
        viewModel.reloadNotifications()
        Launcher.settle(1500)
        assertEquals(listOf(true, true), pushes(viewModel).map { it.isRead })
    }
}
