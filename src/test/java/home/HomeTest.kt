/*
 * Drives HomeActivity as Launcher opens it for a stored session and checks three areas: bottom
 * navigation reacting to the app's own broadcasts, push-token registration with its monthly check
 * counter, and the three buttons in the profile header. Each broadcast is sent with setPackage, so
 * only receivers in the app's package get it, and Launcher.settle lets the main looper carry out
 * the navigation that follows. Started activities are read from Robolectric's shadow rather than
 * launched. The one exception is a second HomeActivity, built to stand for a later start within
 * the same month.
 */
package home

import android.content.Intent
import com.proyecto.fitnessone.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.parse.fcm.ParseFCM
import com.zalnerix.home.HomeActivity
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** The home screen as the start opens it for a stored session: the diary tab first, the shop tab from its broadcast, the push installation, the center badge, the profile header's buttons (settings, QR, wallet). */
@RunWith(RobolectricTestRunner::class)
class HomeTest : BackendTest() {

    @Test
    fun storedSessionOpensTheDiaryAndTheShopBroadcastOpensTheShop() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        val navController = Launcher.homeHost(home).navController
        assertEquals(R.id.action_diary, navController.currentDestination?.id)

        // The action must match the one the home's receiver listens for; if it does not, the
        // destination stays on the diary and the next assertion fails.
        home.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP").setPackage(home.packageName))
        Launcher.settle(2000)
        assertEquals(R.id.action_shop, navController.currentDestination?.id)
    }

    @Test
    fun thePushInstallationIsRegisteredOnceThenCheckedAndTheNotificationBroadcastBadgesTheCenterTab() {
        // The token is registered before the home opens, so the first start finds it and sends it
        // to the backend; that is why the member's pushToken already equals it right after
        // opening.
        ParseFCM.register("fcm-token-ana") // as the FCM token callback hands it to Parse
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        assertEquals("fcm-token-ana", backend.member("ana@fitnessone.test").get("pushToken")?.asString)
        // After the first start the counter is 0: the registration itself does not count as a
        // check, and only later starts in the month add one.
        assertEquals(0, home.viewModel.registerTokenRepository.getMonthChecks())

        // The next start within the month only counts a check.
        Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup()
        Launcher.settle(1000)
        assertEquals(1, home.viewModel.registerTokenRepository.getMonthChecks())

        home.sendBroadcast(Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").putExtra("THERE_NOTIFICATIONS", true).setPackage(home.packageName))
        Launcher.settle(500)
        // getBadge gives null when no badge was ever created, so a missing badge fails the
        // equality check below instead of crashing the test.
        val badge = home.findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.getBadge(R.id.action_center)
        assertEquals(true, badge?.isVisible)
    }

    @Test
    fun theProfileHeaderOpensSettingsMyQrAndTheWallet() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        Launcher.tap(profile.binding.header.headerAssistantBinding.imageAssistantRight)
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        Launcher.tap(profile.binding.header.headerAssistantBinding.imageAssistantLeft)
        assertEquals(QrActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // The wallet is a destination in the profile's own nav graph, not a new activity, so it is
        // checked on the profile's navController after a longer settle.
        Launcher.tap(profile.binding.header.headerAssistantBinding.btnWallet, 1000)
        assertEquals(R.id.walletFragment, profile.navController.currentDestination?.id)
    }
}
