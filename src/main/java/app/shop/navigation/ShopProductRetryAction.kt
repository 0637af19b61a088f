package app.shop.navigation

import androidx.lifecycle.viewModelScope
import app.dialog.ResultScreenFragment
import app.shop2.CustomerAccessTokenFetcher
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import kotlinx.coroutines.launch

/**
 * A class that implements the [ResultScreenFragment.ActionCallback] interface to handle the retry action in [ShopProductFragment].
 * The [onAction] method launches the fetch again in the view model scope.
 */
class ShopProductRetryAction(private val fragment: ShopProductFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        val viewModel = fragment.viewModel
        // Runs in the view model scope, so the fetch goes on after this dialog closes and stops
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            // The retry starts again from fetching the customer access token, not from the product
            // request alone.
            val customerAccessTokenFetcher = CustomerAccessTokenFetcher(viewModel)
            customerAccessTokenFetcher()
        }
    }
}
