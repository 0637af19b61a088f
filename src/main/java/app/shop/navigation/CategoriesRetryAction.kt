package app.shop.navigation

import app.dialog.ResultScreenFragment
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

/**
 * [CategoriesRetryAction] is a class that implements the [ResultScreenFragment.ActionCallback] interface.
 * It is used to handle the retry action when shop products fail to load.
 *
 * @property fragment The [CategoriesShopFragment] that will handle the retry action.
 */
class CategoriesRetryAction(
    private val fragment: CategoriesShopFragment
) : ResultScreenFragment.ActionCallback {

    /**
     * This method is called when the retry action is invoked.
     * It calls the [loadShopProducts] method in the [CategoriesShopFragment] to retry loading the shop products.
     */
    override fun onAction() {
        // Reruns the whole product load on the fragment rather than retrying only the failed page,
        // so the list starts again from its first page.
        fragment.loadShopProducts()
    }
}
