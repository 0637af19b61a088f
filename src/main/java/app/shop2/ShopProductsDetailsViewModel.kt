/*
 * Holds the state for a shop product detail screen. Each public method launches a job in
 * viewModelScope, which is cancelled with the view model, and the jobs write their results back
 * into its fields.
 */
package app.shop2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.shop3.ShopRepository
import kotlinx.coroutines.launch

class ShopProductsDetailsViewModel(val settingsRepository: SettingsRepository,
                                   val shopRepository: ShopRepository
) : ViewModel() {
    /**
     * Holds the last successfully loaded details, written by SearchProductDetailsJob.
     */
    var productDetails: ProductDetails? = null
    val productDetailsLiveData = LiveEvent<ProductDetails>()
    val errorLiveData = LiveEvent<String>()


    fun searchProductDetails(productId: Int) {
        viewModelScope.launch { SearchProductDetailsJob(this@ShopProductsDetailsViewModel, productId).run() }
    }

    fun getCustomerAccessToken() {
        viewModelScope.launch { CustomerAccessTokenFetcher(this@ShopProductsDetailsViewModel)() }
    }
}
