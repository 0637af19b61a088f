package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.k_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import app.binding2.ExerciseFragmentBinding
import koinhelpers.KoinViewModelHelper
import shop.ui.ProductActionListener
import app.shop.navigation.ShopProductFragmentArgs
import app.shop2.ShopProductsDetailsViewModel

/**
 * Shows the details of one product. The product ID comes from the navigation arguments, and
 * selecting a related product reloads the details on this same screen.
 */
class ShopProductFragment : Fragment(), ProductActionListener {

    lateinit var binding: ExerciseFragmentBinding
    lateinit var navController: NavController
    val viewModel: ShopProductsDetailsViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = KoinViewModelHelper.getKoinScope(this)
        k_2.Z(
            this,
            ShopProductsDetailsViewModel::class,
            { ownerProducer().viewModelStore },
            {
                KoinViewModelHelper.getViewModelFactory(
                    ownerProducer(),
                    ShopProductsDetailsViewModel::class,
                    null,
                    null,
                    null,
                    scope
                )
            }
        )
    }

    /**
     * The arguments are parsed lazily, on first access. If the fragment was created without
     * arguments, that access throws IllegalStateException.
     */
    private val navArgs: ShopProductFragmentArgs by NavArgsLazy(
        ShopProductFragmentArgs::class
    ) {
        A ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val productObserver = Observer<Any?> { }
    private val loadingObserver = Observer<Any?> { }

    /**
     * The NavController is resolved from the attached view, because it cannot be found before the
     * view exists.
     */
    override fun G1(view: View) {
        this.navController = Navigation.findNavController(view)
        viewModel.productDetailsLiveData.e(j1(), productObserver)
        viewModel.errorLiveData.e(j1(), loadingObserver)
        // The first search uses the ID from the navigation arguments. Later searches come from
        // onProductSelected.
        viewModel.searchProductDetails(navArgs.idProduct)
    }

    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        val analyticsEvent = FirebaseAnalytics.getInstance(Q1())
        analyticsEvent.logEvent("View_Marketplace_Screen", null)
    }

    /**
     * If any required view is missing, this throws with that view's resource name instead of
     * returning null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(
            R.layout.fragment_shop_product,
            null,
            false
        )
        // The first required view that is missing is reported by its resource name
        var missingId = R.id.btn_shop_buy_from_web
        val btnShopBuyFromWebId = k_2.f0(rootView, R.id.btn_shop_buy_from_web) as Button?
        if (btnShopBuyFromWebId != null) {
            missingId = R.id.frame_loading
            val frameLoadingId = k_2.f0(rootView, R.id.frame_loading) as FrameLayout?
            if (frameLoadingId != null) {
                missingId = R.id.layout_btn_buy_from_web
                val layoutBtnBuyFromWebId =
                    k_2.f0(rootView, R.id.layout_btn_buy_from_web) as RelativeLayout?
                if (layoutBtnBuyFromWebId != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoadingId = k_2.f0(rootView, R.id.progressBar_loading) as ProgressBar?
                    if (progressBarLoadingId != null) {
                        missingId = R.id.progress_buy_from_web
                        val progressBuyFromWebId =
                            k_2.f0(rootView, R.id.progress_buy_from_web) as ProgressBar?
                        if (progressBuyFromWebId != null) {
                            missingId = R.id.rv_shop_products
                            val rvShopProductsId = k_2.f0(rootView, R.id.rv_shop_products) as RecyclerView?
                            if (rvShopProductsId != null) {
                                // Throws ClassCastException if the inflated root is not a
                                // CoordinatorLayout.
                                this.binding = ExerciseFragmentBinding(
                                    rootView as CoordinatorLayout,
                                    btnShopBuyFromWebId,
                                    frameLoadingId,
                                    layoutBtnBuyFromWebId,
                                    progressBarLoadingId,
                                    progressBuyFromWebId,
                                    rvShopProductsId,
                                    5,
                                )
                                return binding.coordinatorRoot
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun v1() {
        // The same observer instances that were registered are passed here, so the matching
        // registrations are the ones targeted.
        viewModel.productDetailsLiveData.i(productObserver)
        viewModel.errorLiveData.i(loadingObserver)
        Y = true
    }

    /**
     * Visibility is switched before the new search starts, so the old product's content is hidden
     * while the next one loads.
     */
    override fun onProductSelected(product: Product) {
        binding.scrollView.setVisibility(View.GONE)
        binding.headerView.setVisibility(View.VISIBLE)
        viewModel.searchProductDetails(product.id)
    }

    override fun onProductActionClick() {
        W0()?.finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
