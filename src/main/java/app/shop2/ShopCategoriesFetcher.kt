/*
 * Loads shop categories on the IO dispatcher and publishes the list, or null on failure, to
 * categoriesLiveData.
 */
package app.shop2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class ShopCategoriesFetcher(private val viewModel: ShopViewModel) {

    suspend fun fetch() {
        val result = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getShopCategories()
        }
        viewModel.categoriesLiveData.value = (result as? Result.Success)?.data
    }
}
