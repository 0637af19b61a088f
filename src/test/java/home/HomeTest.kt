package home

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.fitnessone.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** The home screen as the start opens it for a stored session: the diary tab first, the shop tab from its broadcast. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : BackendTest() {

    @Test
    fun storedSessionOpensTheDiaryAndTheShopBroadcastOpensTheShop() {
        val next = shadowOf(Launcher.openWithSession(backend, "ana@fitnessone.test").get()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        Launcher.settle(3000)
        val navController = (home.supportFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment).navController
        assertEquals(R.id.action_diary, navController.currentDestination?.id)

        home.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP").setPackage(home.packageName))
        Launcher.settle(2000)
        assertEquals(R.id.action_shop, navController.currentDestination?.id)
    }
}
