package wallet

import loyalty.LoyaltyViewModel
import loyalty.PlansCreditsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The wallet's tabs (plans and credits, loyalty points), through the view models as Koin builds them, against the back end's stand-in. */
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
        // The center has no "loyalty" partner app: the redeem button's lookup ends with the stand-in's message.
        assertEquals("No external app loyalty", loyalty.errorMessage.value)
    }
}
