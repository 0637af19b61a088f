/*
 * Fetches one shop product's details on the IO dispatcher, regroups its highlights into
 * two-per-row pairs, stores the result in viewModel.productDetails and publishes it on
 * productDetailsLiveData. A non-success result, or any exception while regrouping, publishes null
 * instead.
 */
package app.shop2

import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SearchProductDetailsJob(val viewModel: ShopProductsDetailsViewModel, val productId: Int) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getShopProductDetails(productId)
        }
        try {
            if (result is Result.Success) {
                val productDetails = result.data.product
                val productsHighlights = result.data.productsHighlights
                val productHighlights: ArrayList<Pair<Product, Product?>> = ArrayList()
                var index = 0
                // Steps by two: 5 highlights give (0,1), (2,3) and (4,null), and an empty list
                // gives no pairs.
                while (index < productsHighlights.size) {
                    try {
                        val product = productsHighlights[index]
                        val product2 = productsHighlights[index + 1]
                        productHighlights.add(Pair(product, product2))
                    } catch (e: IndexOutOfBoundsException) {
                        productHighlights.add(Pair(productsHighlights[index], null))
                    }
                    index += 2
                }

                // The details are also kept on the view model, so they remain available after this
                // emission.
                viewModel.productDetails = ProductDetails(productDetails, productHighlights)
                viewModel.productDetailsLiveData.value = viewModel.productDetails
            } else {
                viewModel.productDetailsLiveData.value = null
            }
        } catch (e: Exception) {
            viewModel.productDetailsLiveData.value = null
        }
    }

}
