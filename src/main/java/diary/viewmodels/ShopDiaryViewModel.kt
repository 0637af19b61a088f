package diary.viewmodels

import androidx.lifecycle.ViewModel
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
            // A failure is reported as null, so observers cannot tell an error from having no
            // recommendations.
            val products = when (result) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
            recommendedProducts.value = products
        }
    }


}
