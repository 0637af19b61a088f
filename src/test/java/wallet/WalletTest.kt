package wallet

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.wallet.ui.LoyaltyFragment
import com.proyecto.fitnessone.R
import com.zalnerix.wallet.fragment.WalletFragment
import loyalty.LoyaltyViewModel
import loyalty.PlansCreditsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.BackendTest
import start.Launcher

/** The wallet's tabs (plans and credits, loyalty points) and redeeming the points, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : BackendTest() {

    @Test
    fun creditsThePlanOnOfferAndThePointsAreShown() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val plans = GlobalContext.get().get<PlansCreditsViewModel>()
        val loyalty = GlobalContext.get().get<LoyaltyViewModel>()
        plans.getWalletInfo()
        loyalty.getPoints()
        Launcher.settle(2000)

        val wallet = plans.walletData.value!!
        assertEquals(5, wallet.memberInfo.amountCredits)
        assertEquals("Premium", wallet.subscription.subscriptionCenter!!.titlePromotion)
        assertNull(wallet.subscription.subscriptionMember)
        assertEquals(120, loyalty.points.value)
    }

    @Test
    fun redeemingThePointsOpensTheCentersLoyaltyApp() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        val diaryHost = Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment
        diaryHost.navController.navigate(R.id.nav_to_wallet)
        Launcher.settle(2000)
        val wallet = diaryHost.childFragmentManager.primaryNavigationFragment as WalletFragment
        val points = wallet.childFragmentManager.findFragmentById(R.id.frame_main_wallet) as LoyaltyFragment
        assertEquals(View.VISIBLE, points.binding.frameContent.visibility)
        assertEquals(View.VISIBLE, points.binding.btnWalletRedeemPoints.visibility)
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        points.binding.btnWalletRedeemPoints.performClick()
        Launcher.settle(1500)
        assertEquals(backend.member("ana@fitnessone.test").get("externalToken").asString, points.viewModel.externalApp.value!!.token)
        // The loyalty app is not installed here: its store page opens.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertEquals(listOf("market://details?id=com.fitpoints.app"), started.map { it.dataString })

        // A center without a loyalty app: the stand-in's message is shown
        backend.center(1).getAsJsonArray("externalApps").removeAll { it.asJsonObject.get("scheme")?.asString == "loyalty" }
        points.binding.btnWalletRedeemPoints.performClick()
        Launcher.settle(1500)
        assertEquals("No external app loyalty", ShadowToast.getTextOfLatestToast())
    }
}
