package app.shop2

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.shop3.ShopRepository

class ShopProductsDetailsViewModel(val settingsRepository: SettingsRepository,
                                   val shopRepository: ShopRepository
) : ViewModel() {
    /**
     * Holds the last loaded details, and SearchProductDetailsJob sets it before posting them.
     */
    var productDetails: ProductDetails? = null
    /**
     * Receives null when loading fails, not only ProductDetails.
     */
    val productDetailsLiveData = LiveEvent<ProductDetails>()
    val errorLiveData = LiveEvent<String>()

}
