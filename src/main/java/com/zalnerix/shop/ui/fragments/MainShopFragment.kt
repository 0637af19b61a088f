/*
 * Builds the shop's main screen. onCreate logs an analytics event. onCreateView inflates
 * fragment_main_shop and checks every required child before it builds a MainShopBinding.
 * onViewCreated then wires the header clicks and starts three view-model loads, each after its
 * LiveData stream gets an observer held in a field. The binding must exist before onViewCreated
 * runs, and navController is only set there, so header taps and product selection work only after
 * that point.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.callbacks.FragmentCallbackHandler
import app.observers.CallbackDispatcher
import app.questionnaire2.HeaderData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import org.koin.androidx.viewmodel.ext.android.viewModel
import fragmentbindings.MainShopBinding
import shop.ProductSelectionListener
import app.shop.navigation.ActionNavToShopProduct
import shopnavigation.ActionNavToShopSearchProducts
import shopnavigation.ActionNavToWallet
import app.shop2.ShopViewModel

/**
 * As the ProductSelectionListener, it turns a selected Product into navigation to the product
 * screen, passing the product's id.
 */
class MainShopFragment : Fragment(), ProductSelectionListener {

    /**
     * Set only by a successful onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainShopBinding
    /**
     * Koin resolves it lazily on first access, scoped to this fragment, so the same ShopViewModel
     * and its streams outlive re-creation of the view.
     */
    val viewModel: ShopViewModel by viewModel()

    lateinit var navController: NavController

    // Each observer fills the list that onViewCreated registers it for: highlights, categories, recommended.
    private val categoriesObserver = FragmentCallbackHandler(this, 8)
    private val highlightsObserver = HeaderData(this, 6)
    private val recommendedObserver = CallbackDispatcher(this, 12)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Walks up from the view to the hosting NavHost and throws IllegalStateException if there
        // is none.
        navController = Navigation.findNavController(view)
        binding.headerView.setOnClickRightListener {
            // Search opens only once categories have loaded: while categoriesLiveData.value is
            // null the tap does nothing, and after that the loaded value becomes the search
            // action's argument.
            viewModel.categoriesLiveData.value?.let { navController.navigate(ActionNavToShopSearchProducts(it)) }
        }
        binding.headerView.setOnClickLeftListener {
            // Closes the whole host activity; if the fragment is already detached, activity is
            // null and nothing happens.
            activity?.finish()
        }
        binding.headerView.setOnClickWalletListener {
            navController.navigate(ActionNavToWallet())
        }

        // The wiring goes by stream, not by field name: highlightsLiveData feeds
        // categoriesObserver, categoriesLiveData feeds recommendedObserver, and
        // recommendedLiveData feeds highlightsObserver, all bound to viewLifecycleOwner.
        viewModel.highlightsLiveData.observe(viewLifecycleOwner, categoriesObserver)
        viewModel.fetchHighlights()
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, recommendedObserver)
        viewModel.fetchCategories()
        viewModel.recommendedLiveData.observe(viewLifecycleOwner, highlightsObserver)
        viewModel.fetchRecommended()
    }

    override fun onProductSelected(product: Product) {
        val controller = navController
        val directions = ActionNavToShopProduct(product.id)
        // Navigates only when the current destination declares the action
        if (controller.currentDestination?.getAction(R.id.action_nav_to_shop_product) != null) {
            controller.navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of the fragment instance, including re-creation after a
        // configuration change, so the event is logged each time.
        val analyticsEvent = FirebaseAnalytics.getInstance(requireContext())
        analyticsEvent.logEvent("Evnt_Btn_TapBar_Marketplace", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so no layout params from the container are applied; the
        // fragment manager attaches the returned root itself.
        val rootView = layoutInflater.inflate(R.layout.fragment_main_shop, null, false)
        // The first required view that is missing is reported by its resource name
        var missingId = R.id.content_shop_categories
        // missingId is advanced before each lookup. If content_shop_categories and frame_loading
        // are found but header_assistant is not, missingId is still R.id.header_assistant when the
        // chain falls through.
        val contentShopCategoriesId = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.content_shop_categories)
        if (contentShopCategoriesId != null) {
            missingId = R.id.frame_loading
            val frameLoadingId = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_loading)
            if (frameLoadingId != null) {
                missingId = R.id.header_assistant
                val headerAssistantId = ViewBindings.findChildViewById<HeaderAssistant>(rootView, R.id.header_assistant)
                if (headerAssistantId != null) {
                    missingId = R.id.progressBar_loading
                    val pbProgressId = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar_loading)
                    if (pbProgressId != null) {
                        missingId = R.id.rv_shop_highlights
                        val rvShopHighlightsId = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_shop_highlights)
                        if (rvShopHighlightsId != null) {
                            missingId = R.id.rv_shop_recomended
                            val rvShopRecommendedId =
                                ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_shop_recomended)
                            if (rvShopRecommendedId != null) {
                                missingId = R.id.tv_shop_categories_label
                                val tvShopCategoryLabelId =
                                    ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_shop_categories_label)
                                if (tvShopCategoryLabelId != null) {
                                    missingId = R.id.tv_shop_hightlights_title_label
                                    val tvShopHighlightsTitleId =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_shop_hightlights_title_label)
                                    if (tvShopHighlightsTitleId != null) {
                                        missingId = R.id.tv_shop_recommended_label
                                        val tvShopRecommendedContentId =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_shop_recommended_label)
                                        if (tvShopRecommendedContentId != null) {
                                            // The cast needs the layout's root to be a
                                            // CoordinatorLayout; any other root type throws
                                            // ClassCastException here.
                                            this.binding = MainShopBinding(
                                                rootView as CoordinatorLayout,
                                                contentShopCategoriesId,
                                                frameLoadingId,
                                                headerAssistantId,
                                                pbProgressId,
                                                rvShopHighlightsId,
                                                rvShopRecommendedId,
                                                tvShopCategoryLabelId,
                                                tvShopHighlightsTitleId,
                                                tvShopRecommendedContentId,
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/entry
        // form, so the crash names the exact view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same field instances that onViewCreated registered; onDestroy runs after the
        // view lifecycle has already ended.
        viewModel.categoriesLiveData.removeObserver(recommendedObserver)
        viewModel.recommendedLiveData.removeObserver(highlightsObserver)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
