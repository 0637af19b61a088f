package app.shop.navigation

import app.dialog.ResultScreenFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment

/**
 * [ShopProductBackAction] is a class that implements the [ResultScreenFragment.ActionCallback] interface.
 * It is used to handle the close action of the result screen fragment in the [ShopProductFragment].
 *
 * @property fragment The [ShopProductFragment] where the back action is handled.
 */
class ShopProductBackAction(private val fragment: ShopProductFragment) : ResultScreenFragment.ActionCallback {

    /**
     * This method is called when the back action is triggered.
     * It forwards a back press to the hosting activity, if there is one.
     */
    override fun onAction() {
        // If the fragment is detached the activity is null and the tap does nothing; otherwise it
        // backs out of the product screen.
        fragment.activity?.onBackPressed()
    }

}
