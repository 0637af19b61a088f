package shop

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.format.ResultState
import app.shop2.ShopProductsDetailsViewModel
import app.shop2.ShopProductsViewModel
import app.shop3.ShopHighlightsProvider
import app.shop3.ShopProductDetailsProvider
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The shop's products: a category page by page, the search, one product and buying it, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class ShopProductsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    private fun PagingSource<Int, Pair<Product, Product?>>.page(params: PagingSource.LoadParams<Int>) =
        runBlocking { load(params) } as PagingSource.LoadResult.Page<Int, Pair<Product, Product?>>

    @Test
    fun aCategoryIsBrowsedPageByPageAndTheShopSearched() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<ShopProductsViewModel>()
        val context = viewModel.shopRepository.context
        // The paging source getShopProducts gives its Pager: Nutrición (3), cheapest first as loadShopProducts asks with no order chosen
        val category = ShopHighlightsProvider(context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_shop_products), viewModel.shopRepository, ResultState.BY_PRICE_ASCENDING, listOf(3))()
        val first = category.page(PagingSource.LoadParams.Refresh(null, 24, false))
        assertEquals(listOf("Barrita de avena" to "Proteína vegana cacao", "Proteína whey vainilla" to null), first.data.map { it.first.name to it.second?.name })
        assertEquals(3, first.nextKey)
        // Refreshed from anywhere on that page, the list starts again at its offset, 0
        assertEquals(0, category.getRefreshKey(PagingState(listOf(first), 1, PagingConfig(24), 0)))
        val next = category.page(PagingSource.LoadParams.Append(3, 24, false))
        assertEquals(0, next.data.size)
        assertNull(next.nextKey)

        // The search box's source (SearchShopProductsJob), first page
        val search = ShopProductDetailsProvider(context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_search_doofinder), viewModel.shopRepository, "proteína")()
        assertEquals(listOf(1 to 3), search.page(PagingSource.LoadParams.Refresh(null, 20, false)).data.map { it.first.id to it.second?.id })
    }

    @Test
    fun aProductIsShownAndBoughtWithTheCustomerToken() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<ShopProductsDetailsViewModel>()
        viewModel.searchProductDetails(1)
        Launcher.settle(2000)
        val details = viewModel.productDetailsLiveData.value!!
        assertEquals("Proteína whey vainilla", details.productDetails.name)
        assertEquals(listOf(2 to 3), details.productsHighlights.map { it.first.id to it.second?.id })

        // The buy button: the product's web page opened with the member's shop token
        viewModel.getCustomerAccessToken()
        Launcher.settle(2000)
        val token = backend.member(email).get("shopToken").asString
        assertEquals("http://localhost:8085/shop/products/1?tgauth=$token", viewModel.errorLiveData.value)
    }
}
