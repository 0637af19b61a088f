/*
 * Drives the diary's shop card: it observes the view model's DiaryShopModel states and either
 * shows recommended products in a horizontal list or hides the product area. submitComponent wires
 * the "show more products" button to the products screen. resetComponent attaches shopObserver and
 * launches loadRecommendedProducts, so it must come after submitComponent. A tap on a product
 * comes back through onProductSelected, which opens that product.
 */
package app.diary.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.model.DiaryComponentListener
import app.diary.ui2.ActionNavToShopProduct
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.ShopBinding
import diary.viewmodels.ShopDiaryViewModel
import kotlinx.coroutines.launch
import shop.ProductSelectionListener
import shop.ui.ProductAdapter

class ShopComponent(
    val lifecycleOwner: LifecycleOwner,
    val navController: NavController,
    val shopDiaryViewModel: ShopDiaryViewModel,
) : DiaryComponentListener, ProductSelectionListener {

    lateinit var binding: ShopBinding

    override fun onProductSelected(product: Product) {
        val action = ActionNavToShopProduct(product.id)
        // Navigates only when the current destination defines the product action.
        navController.currentDestination?.getAction(R.id.action_nav_to_shop_product)
            ?.let {
                // Nothing happens when there is no current destination or it lacks the action.
                navController.navigate(action)
            }
    }

    val productsClickListener = View.OnClickListener {
        navController.navigate(NavigationArgs.ActionNavToProducts)
    }

    /**
     * Loading hides the button and the list and shows the loader; Success and Error both hide the
     * loader first.
     */
    val shopObserver = Observer<DiaryShopModel> { state ->
        with(binding) {
            when (state) {
                is DiaryShopModel.Loading -> {
                    btnShopDiaryGoToShop.root.isVisible = false
                    productsContent.isVisible = false
                    loadingView.isVisible = true
                }

                is DiaryShopModel.Success -> {
                    loadingView.isVisible = false
                    when (state.displayProducts) {
                        // Only Recommendation shows the button and fills the list; setViewPager
                        // then makes productsContent visible and points its click at the product
                        // list.
                        DisplayProducts.Recommendation -> {
                            btnShopDiaryGoToShop.root.isVisible = true
                            with(state.recommendationData) {
                                contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                                productsContent.setOnClickListener(productsClickListener)
                                setViewPager(state.productsList)
                            }
                        }

                        is DisplayProducts.Message -> {
                            contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                            btnShopDiaryGoToShop.root.isVisible = false
                            productsContent.isVisible = false
                        }
                    }
                }

                is DiaryShopModel.Error -> {
                    loadingView.isVisible = false
                    // All four error types give the same look: a transparent no-data card, with
                    // the button and the list hidden.
                    when (state.errorType) {
                        is ErrorType.ServerError -> {
                            contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                            btnShopDiaryGoToShop.root.isVisible = false
                            productsContent.isVisible = false
                        }

                        is ErrorType.RecommendationUnnecesary -> {
                            contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                            btnShopDiaryGoToShop.root.isVisible = false
                            productsContent.isVisible = false
                        }

                        is ErrorType.ProductDisplayPreferenceDisable -> {
                            contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                            btnShopDiaryGoToShop.root.isVisible = false
                            productsContent.isVisible = false
                        }

                        is ErrorType.NoConnection -> {
                            contentLayoutNotData.cardNotData.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT))
                            binding.btnShopDiaryGoToShop.root.isVisible = false
                            productsContent.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the recommended products in the card's horizontal list; a tap opens the product
     * through [onProductSelected].
     */
    private fun setViewPager(products: List<Product>) {
        // A new layout manager and adapter are created on each call, replacing any earlier list.
        with(binding.rvShopDiaryProducts) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ProductAdapter(products, this@ShopComponent)
        }
        binding.productsContent.isVisible = true
    }

    override fun <T> submitComponent(binding: T?) {
        // The cast throws for any other binding type. The initial look shows the button and the
        // list, hides the loader and the no-data card, and points the button at the full product
        // list.
        this.binding = binding as ShopBinding
        with(this.binding) {
            btnShopDiaryGoToShop.root.isVisible = true
            productsContent.isVisible = true
            loadingView.isVisible = false
            contentLayoutNotData.cardNotData.isVisible = false
            btnShopDiaryGoToShop.itemButtonWithIcon.let { view ->
                view.setOnClickListener(productsClickListener)
                // The !! throws if the button layout lacks that text view.
                view.findViewById<TextView>(R.id.tv_text_button_icon)!!.apply {
                    text = this@ShopComponent.binding.root.context.getString(R.string.txt_show_more_products)
                }
            }
            btnShopDiaryGoToShop.root.isVisible = true
        }
    }

    override fun resetComponent() {
        // No loading look is set here; the loader appears only when the model emits Loading.
        shopDiaryViewModel.shopModel.observe(lifecycleOwner, shopObserver)
        shopDiaryViewModel.viewModelScope.launch { shopDiaryViewModel.loadRecommendedProducts() }
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.SHOP

}
