/*
 * Loads highlighted products on the IO dispatcher and publishes them, or null on failure, to
 * highlightsLiveData.
 */
package app.shop2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class ShopHighlightsFetcher(private val viewModel: ShopViewModel) {

    suspend fun fetch() {
        val result = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getShopHighlightsProductsGeneric()
        }
        viewModel.highlightsLiveData.value = (result as? Result.Success)?.data
    }
}
