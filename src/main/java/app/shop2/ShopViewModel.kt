/*
 * Exposes LiveEvents for shop categories, recommended products and highlights, each filled by a
 * fetcher that reads shopRepository and writes back through this view model. Each fetch launches
 * its own coroutine, so calls may overlap and are cancelled when the view model is cleared.
 */
package app.shop2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.shop3.ShopRepository
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.launch

class ShopViewModel(
    val settingsRepository: SettingsRepository,
    val shopRepository: ShopRepository,
) : ViewModel() {

    val categoriesLiveData: LiveEvent<List<ShopCategoryItemDto>> = LiveEvent()
    val recommendedLiveData: LiveEvent<ProductsRecomended> = LiveEvent()
    val highlightsLiveData: LiveEvent<ShopHighlightsProducts> = LiveEvent()

    fun fetchHighlights() {
        // viewModelScope runs on the main thread, so the fetcher's value assignment after
        // withContext happens there.
        viewModelScope.launch { ShopHighlightsFetcher(this@ShopViewModel).fetch() }
    }

    fun fetchCategories() {
        viewModelScope.launch { ShopCategoriesFetcher(this@ShopViewModel).fetch() }
    }

    fun fetchRecommended() {
        viewModelScope.launch { RecommendedProductsFetcher(this@ShopViewModel).fetch() }
    }
}
