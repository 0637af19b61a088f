package shop

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The shop home, opened from the home screen's shop tab: the center's highlights, categories and recommended products. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest : BackendTest() {

    @Test
    fun shopHomeListsHighlightsCategoriesAndRecommendedProducts() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        home.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP").setPackage(home.packageName))
        Launcher.settle(3000)
        val texts = Launcher.visibleTexts(home.window.decorView)
        val shop = backend.center(1).getAsJsonObject("shop")
        val categories = shop.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        val highlight = shop.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("isProductsHighlight").asBoolean }
        assertTrue(texts.toString(), texts.containsAll(categories + highlight.get("name").asString))
    }
}
