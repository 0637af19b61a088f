/*
 * Builds a product link carrying the customer access token and posts it to errorLiveData.
 */
package app.shop2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class CustomerAccessTokenFetcher(private val viewModel: ShopProductsDetailsViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.shopRepository.getCustomerAccessToken()
        }
        // Success adds tgauth, Failure with data adds tgtoken; otherwise, or without loaded
        // product details, null is posted.
        viewModel.errorLiveData.value = viewModel.productDetails?.productDetails?.let { product ->
            when (result) {
                is Result.Success -> "${product.link}?tgauth=${result.data}"
                is Result.Failure -> result.data?.let { token -> "${product.link}?tgtoken=$token" }
            }
        }
    }
}
