/*
 * Loads recommended products on the IO dispatcher and publishes them, or null on failure, to
 * recommendedLiveData.
 */
package app.shop2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RecommendedProductsFetcher(private val viewModel: ShopViewModel) {

    suspend fun fetch() {
        val result = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getProductsRecommended()
        }
        viewModel.recommendedLiveData.value = (result as? Result.Success)?.data
    }
}
