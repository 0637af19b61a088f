/*
 * Supplies a shop product list screen with a category's highlight products, the stored currency
 * and a paged product stream. Highlights are fetched once per call on the IO dispatcher and
 * published on highlightsLiveData. Products come from a Pager whose pages are produced by
 * ShopHighlightsProvider and cached in viewModelScope.
 */
package app.shop2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.format.ResultState
import app.shop3.ShopHighlightsProvider
import app.shop3.ShopRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class ShopProductsViewModel(val settingsRepository: SettingsRepository,
                            val shopRepository: ShopRepository
) : ViewModel() {

    val highlightsLiveData = LiveEvent<ShopHighlightsProducts>()

    fun getHighlightsProducts(categoryId: Int?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // With a null categoryId no request is made, and the published value is null.
                categoryId?.let {
                    shopRepository.getShopHighlightsProductsByCategory(arrayListOf(it))
                }
            }
            // Any non-success result also publishes null.
            highlightsLiveData.value = (result as? Result.Success)?.data
        }
    }

    fun getCurrency(): Currency = settingsRepository.loadCurrency()

    /**
     * Pages the products of a category (24 a page) in the given order, filtered by the given ids.
     */
    fun getShopProducts(
        categoryId: Int?,
        orderBy: ResultState,
        filters: List<Int>?
    ): Flow<PagingData<Pair<Product, Product?>>> {
        val context = shopRepository.context
        // The request URL is the base-URL string resource with the shop-products endpoint resource
        // appended.
        val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_shop_products)
        // cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe reuse them
        // instead of reloading. Each call still builds a new Pager.
        return Pager(
            config = PagingConfig(pageSize = 24),
            pagingSourceFactory = ShopHighlightsProvider(url, shopRepository, orderBy, filters)
        ).flow.cachedIn(viewModelScope)
    }
}
