package shop

import app.shop2.ShopViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The shop home's categories, through the shop screen's view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest : BackendTest() {

    @Test
    fun shopHomeListsTheCenterCategories() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ShopViewModel>()
        viewModel.fetchCategories()
        Launcher.settle(2000)
        val names = backend.center(1).getAsJsonObject("shop").getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        assertEquals(names, viewModel.categoriesLiveData.value?.map { it.name })
    }
}
