/*
 * Checks the wallet's loyalty and plans tabs under Robolectric, reaching them in two ways. The
 * first test navigates the diary tab's NavController to the wallet directly. It redeems points,
 * checking the member's external token and the store intent started. It then drops the center's
 * loyalty app entry and checks the toast shown. The second test sets premium flags, credits and a
 * subscription on the center and member before opening home, then taps the diary header's wallet
 * button. It checks the points, the credits and the first plan, then the payments address built
 * from the member's access token.
 */
package wallet

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.wallet.ui.LoyaltyFragment
import app.wallet.ui.PlansCreditsFragment
import com.google.gson.JsonParser
import com.zalnerix.diary.ui.MainDiaryFragment
import com.proyecto.fitnessone.R
import com.zalnerix.wallet.fragment.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.BackendTest
import start.Launcher

/** The wallet's tabs (plans and credits, loyalty points) and redeeming the points, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : BackendTest() {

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
        // Drains the activities started so far, so the list taken after the redeem click holds
        // only what that click started.
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        points.binding.btnWalletRedeemPoints.performClick()
        Launcher.settle(1500)
        // The external app handed to the loyalty screen carries the member's externalToken.
        assertEquals(backend.member("ana@fitnessone.test").get("externalToken").asString, points.viewModel.externalApp.value!!.token)
        // The loyalty app is not installed here: its store page opens.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        // Only the store page intent is started, since the loyalty app is absent on the test
        // device.
        assertEquals(listOf("market://details?id=com.fitpoints.app"), started.map { it.dataString })

        // A center without a loyalty app: the stand-in's message is shown
        backend.center(1).getAsJsonArray("externalApps").removeAll { it.asJsonObject.get("scheme")?.asString == "loyalty" }
        points.binding.btnWalletRedeemPoints.performClick()
        Launcher.settle(1500)
        assertEquals("No external app loyalty", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePointsTheCreditsAndThePlanAreShownAndThePlansButtonOpensThePayments() {
        // The test gives Ana a premium service, credits and a subscription to the center's plan.
        backend.center(1).getAsJsonObject("settings").getAsJsonObject("centerSettingAndPermission")
            .getAsJsonObject("centerPermission").addProperty("isActivePremium", true)
        val member = backend.member("ana@fitnessone.test")
        member.getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isActiveServicePremiun", true)
        member.addProperty("credits", 7)
        member.add("subscription", JsonParser.parseString("""{"cancelDate":"","firstDate":"2026-01-01","idSubscription":"S1","nextDate":"2027-01-01","price":9.99}"""))
        backend.center(1).remove("ads") // no advert or poll before the diary's header
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        val diary = Launcher.inTab(home, R.id.diary_nav_fragment)!!.childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        Launcher.tap(diary.binding.headerAssistant.headerAssistantBinding.btnWallet, 2000)
        // The wallet button navigates within the diary's own host, so the wallet is the primary
        // fragment of the diary's parent fragment manager.
        val wallet = diary.parentFragmentManager.primaryNavigationFragment as WalletFragment
        val points = wallet.childFragmentManager.findFragmentById(R.id.frame_main_wallet) as LoyaltyFragment
        assertEquals("120", points.binding.textPoints.text.toString())

        // Selecting tab 1 swaps the wallet's frame from the loyalty fragment to the plans and
        // credits fragment.
        wallet.binding.tabsWallet.getTabAt(1)!!.select()
        Launcher.settle(2000)
        val plans = wallet.childFragmentManager.findFragmentById(R.id.frame_main_wallet) as PlansCreditsFragment
        assertEquals("7", plans.fragmentBinding.textCredits.text.toString())
        // Only the first visible text of the plans list is checked: the premium plan heads it.
        assertEquals(listOf("Premium"), Launcher.visibleTexts(plans.fragmentBinding.recyclerPlans).take(1))
        // Drained again so nextStartedActivity below returns the payments screen's intent.
        generateSequence { shadowOf(home).nextStartedActivity }.toList()
        Launcher.tap(plans.fragmentBinding.btnWalletManagePlans, 500)
        val url = shadowOf(home).nextStartedActivity.getStringExtra("URL_CUSTOM")
        // The address carries the member's access token and the center id 1 as query values.
        assertEquals("http://localhost:8085/payments?user=${member.get("accessToken").asString}&center=1", url)
    }
}
