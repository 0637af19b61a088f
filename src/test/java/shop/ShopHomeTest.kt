package shop

import android.content.Intent
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.ui.PlansCreditsFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import com.zalnerix.shop.ui.fragments.MainShopFragment
import com.zalnerix.wallet.fragment.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** The shop home, opened from the home screen's shop tab: the center's highlights, categories and recommended products. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest : BackendTest() {

    /**
     * Every test starts here. The home activity returned is the one that got the broadcast, so
     * later lookups of tabs and started activities go through it.
     */
    private fun openShop(): HomeActivity {
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        // setPackage limits delivery to the app's own package. The three-second settle lets the
        // switch to the shop tab and its network calls finish before anything is read.
        home.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP").setPackage(home.packageName))
        Launcher.settle(3000)
        return home
    }

    /**
     * The shop tab's host keeps the screen on show as its child manager's primary navigation
     * fragment. The cast throws if the shop's home isn't the current destination, so it also
     * checks that openShop landed there.
     */
    private fun shopHome(home: HomeActivity) =
        (Launcher.inTab(home, R.id.shop_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainShopFragment

    @Test
    fun shopHomeListsHighlightsCategoriesAndRecommendedProducts() {
        val home = openShop()
        // Texts come from the whole window, so a name counts if any visible TextView anywhere
        // shows it, not only inside the shop's lists.
        val texts = Launcher.visibleTexts(home.window.decorView)
        val shop = backend.center(1).getAsJsonObject("shop")
        val categories = shop.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        val highlight = shop.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("isProductsHighlight").asBoolean }
        // The list of texts is the failure message, so a failing run prints everything on screen.
        assertTrue(texts.toString(), texts.containsAll(categories + highlight.get("name").asString))
    }

    @Test
    fun aHighlightedProductShowsAndOpensItsPage() {
        val home = openShop()
        // Only the highlights RecyclerView is searched, so the same names elsewhere on screen
        // don't satisfy the check.
        val highlights = shopHome(home).binding.rvShopHighlights
        val shown = Launcher.visibleTexts(highlights) // the center's two highlighted products, by name
        // The oat bar's absence shows that the row holds highlighted products only, not the whole
        // catalogue.
        assertTrue(shown.toString(), shown.containsAll(listOf("Guantes de gimnasio", "Proteína whey vainilla")) && "Barrita de avena" !in shown)

        highlights.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the whey
        // The click only records the intent. The product page is built and set up from it by hand,
        // so it gets whatever extras the highlight row put in.
        val page = Robolectric.buildActivity(ShopProductActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        Launcher.settle(3000)
        val rows = page.get().findViewById<RecyclerView>(R.id.rv_shop_products)!!
        val texts = Launcher.visibleTexts(rows)
        assertTrue(texts.toString(), texts.containsAll(listOf("Proteína whey vainilla", "Related products")))
        rows.scrollToPosition(1) // the related ones: Nutrición's other two
        Launcher.settle(500)
        // Position 1 is the related-products row, and only its own texts are read, so both names
        // must sit inside that row.
        val related = Launcher.visibleTexts(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(related.toString(), related.containsAll(listOf("Barrita de avena", "Proteína vegana cacao")))
    }

    @Test
    fun theSearchIconOpensTheSearchWhoseRowsShowTheMatches() {
        val home = openShop()
        // tap asserts that the icon is shown, enabled, laid out and showing an image before
        // clicking, so a hidden icon fails here.
        Launcher.tap(shopHome(home).binding.headerView.headerAssistantBinding.imageAssistantRight)
        val search = Robolectric.buildActivity(CategoriesShopActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        Launcher.settle(3000)
        val list = search.get().findViewById<RecyclerView>(R.id.rv_shop_products)!!
        // Nutrición's products, from its header and first row
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertTrue(Launcher.visibleTexts(list).toString(), Launcher.visibleTexts(list).containsAll(listOf("Barrita de avena", "Proteína vegana cacao")))

        // The search box is found under the RecyclerView, so it lives inside the list. Setting its
        // text is enough to start the search, and the settle covers the request.
        list.findViewById<EditText>(R.id.et_search_generic)!!.setText("guantes")
        Launcher.settle(3000)
        val texts = Launcher.visibleTexts(list)
        assertTrue(texts.toString(), texts.contains("Guantes de gimnasio"))
        // No name starting like the protein or bar products may remain, so the earlier rows were
        // replaced, not added to.
        assertTrue(texts.toString(), texts.none { it.startsWith("Proteína") || it.startsWith("Barrita") })
    }

    @Test
    fun theHeadersWalletIconOpensTheWallet() {
        // The test gives Ana a premium service, which shows the plans tab.
        backend.center(1).getAsJsonObject("settings").getAsJsonObject("centerSettingAndPermission")
            .getAsJsonObject("centerPermission").addProperty("isActivePremium", true)
        backend.member("ana@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isActiveServicePremiun", true)
        val home = openShop()
        val shop = shopHome(home)
        val wallet = shop.binding.headerView.headerAssistantBinding.btnWallet
        // The wallet is a destination of the shop tab's own navigation host, which the next lines
        // check by its id.
        Launcher.tap(wallet, 2000)
        val host = Launcher.inTab(home, R.id.shop_nav_host) as NavHostFragment
        assertEquals(R.id.walletFragment, host.navController.currentDestination?.id)
        val walletScreen = host.childFragmentManager.primaryNavigationFragment as WalletFragment
        // isShown needs the view and all its ancestors to be visible, so a wallet that was added
        // but hidden fails.
        assertTrue(walletScreen.requireView().isShown)

        // The plans tab's "manage plans" opens the payments page; back returns to the shop's home.
        Launcher.tap(walletScreen.binding.tabsWallet.getTabAt(1)!!.view, 2000)
        // Tab index 1 is the plans tab, whose content is a child of the wallet fragment in
        // frame_main_wallet.
        val plans = walletScreen.childFragmentManager.findFragmentById(R.id.frame_main_wallet) as PlansCreditsFragment
        Launcher.tap(plans.fragmentBinding.btnWalletManagePlans, 500)
        // The payments page is a separate activity, so only its intent's class is checked; it is
        // never built.
        assertEquals(WebViewActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // The back press goes through the home activity's dispatcher. The next assertion expects
        // the shop host to be on main_shop again.
        home.onBackPressedDispatcher.onBackPressed()
        Launcher.settle(1000)
        assertEquals(R.id.main_shop, host.navController.currentDestination?.id)
    }
}
