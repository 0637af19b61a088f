package app.shop.navigation

import app.dialog.ResultScreenFragment
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

/**
 * [CategoriesBackAction] is a class that implements the [ResultScreenFragment.ActionCallback] interface.
 * It is used to handle the close action of the result screen fragment in the [CategoriesShopFragment].
 *
 * @property fragment The [CategoriesShopFragment] where the back action is handled.
 */
class CategoriesBackAction(
    private val fragment: CategoriesShopFragment
) : ResultScreenFragment.ActionCallback {
    /**
     * This method is called when the back action is triggered.
     * It forwards a back press to the hosting activity, if there is one.
     */
    override fun onAction() {
        // The activity is null once the fragment is detached, and then the tap does nothing;
        // otherwise the result screen and this fragment are left together.
        fragment.activity?.onBackPressed()
    }
}
