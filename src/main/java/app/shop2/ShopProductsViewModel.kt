package app.shop2

import androidx.lifecycle.ViewModel
import app.codec.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.shop3.ShopRepository
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.Dispatchers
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
                // With a null categoryId no request is made, the result is null and the LiveData
                // receives null.
                categoryId?.let {
                    shopRepository.getShopHighlightsProductsByCategory(arrayListOf(it))
                }
            }
            // Any result other than Result.Success, including no request, posts null to observers.
            highlightsLiveData.value = (result as? Result.Success)?.data
        }
    }
}
