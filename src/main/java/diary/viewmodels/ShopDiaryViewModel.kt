/*
 * Fetches recommended products and turns the outcome into the state of the diary's shop card.
 * getProductRecommended, which loadRecommendedProducts simply calls, runs the repository request
 * on the IO dispatcher. It posts the data to recommendedProducts, or null on failure. shopModel
 * maps each value posted there to Success or one of two Error kinds.
 */
package diary.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.diary.ui.DiaryShopModel
import app.diary.ui.DisplayProducts
import app.diary.ui.ErrorType
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.shop3.ShopRepository
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class ShopDiaryViewModel(private val shopRepository: ShopRepository) : ViewModel() {

    val recommendedProducts = LiveEvent<ProductsRecomended?>()

    fun getProductRecommended() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                shopRepository.getProductsRecommended()
            }
            val products = when (result) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
            // A failed fetch is posted as null, and shopModel reports that as a server error.
            recommendedProducts.value = products
        }
    }


    /**
     * The shop card's state: the recommended products, or an error when the fetch failed (null)
     * or there is nothing to recommend.
     */
    val shopModel: LiveData<DiaryShopModel> = recommendedProducts.map { recommended ->
        val products = recommended?.productsRecommended
        // The null check comes first, so a fetched object whose list is empty or null yields
        // RecommendationUnnecesary, not ServerError.
        when {
            recommended == null -> DiaryShopModel.Error(ErrorType.ServerError)
            products.isNullOrEmpty() -> DiaryShopModel.Error(ErrorType.RecommendationUnnecesary)
            else -> DiaryShopModel.Success(DisplayProducts.Recommendation, recommended, products)
        }
    }

    fun loadRecommendedProducts() {
        getProductRecommended()
    }
}
