/*
 * Exercises the notification history view model, the read-notification view model and the history
 * screen, checking them against the member's notifications in backend. history opens a session,
 * takes NotificationsHistoryViewModel from Koin's GlobalContext and loads the first page. The
 * first two tests then page forward, mark items read and reload, comparing the view model's list
 * with the member JSON. The last test goes through HomeActivity instead: a broadcast shows the
 * center tab's badge, the history screen is opened from the diary tab, and closing it after a read
 * must hide that badge.
 */
package notifications

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.notifications.history.ShowMoreState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.fitnessone.R
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.notifications.fragments.NotificationHistoryFragment
import com.zalnerix.common.entities.api.notifications.PushNotification
import notifications.history.NotificationsHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import viewmodels.NotificationPushViewModel as ReadNotificationViewModel

/** The notification history (pages, open one, mark all read), through the view models as Koin builds them, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationHistoryTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /**
     * notificationsList mixes day headers with PushNotification rows. filterIsInstance keeps only
     * the pushes, in list order.
     */
    private fun pushes(viewModel: NotificationsHistoryViewModel) = viewModel.notificationsList.value!!.filterIsInstance<PushNotification>()

    /**
     * Gives true only when every entry of the member's notifications array has isRead true. An
     * empty array also gives true.
     */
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
        // Maps the list into one sequence: headers stay as they are and pushes become their
        // idPush. The expected value therefore shows each day followed by its push, two days with
        // one push each.
        assertEquals(listOf("2026-12-12T00:00:00", 1, "2026-12-11T00:00:00", 2), viewModel.notificationsList.value!!.map { if (it is PushNotification) it.idPush else it })
        assertEquals(ShowMoreState.SHOW_MORE, viewModel.showMoreState.value)

        // As the footer's "show more" asks for the next page.
        viewModel.pageOffset += viewModel.pageSize
        // The second fetch, with the offset moved one page forward, reaches the end of the
        // history, so the footer state turns to NOT_SHOW_MORE.
        viewModel.fetchNotificationHistory(null, null, false)
        Launcher.settle(1500)
        assertEquals(ShowMoreState.NOT_SHOW_MORE, viewModel.showMoreState.value)

        // markAllAsRead must update both the in-memory pushes and every notification stored on the
        // member.
        viewModel.markAllAsRead()
        Launcher.settle(2000)
        assertEquals(listOf(true, true), pushes(viewModel).map { it.isRead })
        assertTrue(allReadInTheStandIn())
    }

    @Test
    fun openingTheUnreadNotificationMarksItRead() {
        val viewModel = history()
        // single fails the test unless exactly one push on the first page is unread.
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

    @Test
    fun closingTheLastUnreadPushOnTheScreenClearsHomesCenterBadge() {
        backend.center(1).remove("ads")
        val home = Launcher.openHome(backend, email, R.id.action_diary).get()
        // The broadcast carries THERE_NOTIFICATIONS true and is limited to the app's own package.
        // It is what makes the center tab's badge visible before the history is opened.
        home.sendBroadcast(Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").putExtra("THERE_NOTIFICATIONS", true).setPackage(home.packageName))
        Launcher.settle(500)
        // badge reads the view again on every call. getBadge gives null when no badge exists, so
        // the lambda yields null, not false, in that case.
        val badge = { home.findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.getBadge(R.id.action_center)?.isVisible }
        assertEquals(true, badge())

        // The diary header's bell opens the history; the read dialog marks the push read, then closes
        val diaryHost = Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment
        // Navigating the diary host's action starts NotificationHistoryActivity. That intent is
        // replayed through buildActivity to get the history screen.
        diaryHost.navController.navigate(R.id.action_nav_to_notification_history)
        val screen = Robolectric.buildActivity(NotificationHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(1500)
        val history = (screen.supportFragmentManager.findFragmentById(R.id.notification_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NotificationHistoryFragment
        // Marks push 1 read, passing false as its current read state. Then onNotificationClosed is
        // called, as the dialog's close would do, and the badge must end up hidden.
        GlobalContext.get().get<ReadNotificationViewModel>().markNotificationRead(1, false)
        Launcher.settle(1000)
        history.onNotificationClosed()
        Launcher.settle(2000)
        assertEquals(false, badge())
    }
}
