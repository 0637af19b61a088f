/*
 * Shows the details of one product, whose id arrives in the navigation arguments. onCreate logs an
 * analytics event, and onCreateView binds six required views, throwing if any is missing.
 * onViewCreated then observes productDetailsLiveData and errorLiveData and requests details for
 * navArgs.idProduct. Picking another product calls the same request again, so the same observers
 * get the new result on this screen. onDestroyView detaches both observers.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.observers.CallbackDispatcher
import app.settings.FragmentObserver
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import viewbindings.ShopProductBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ui.ProductActionListener
import app.shop.navigation.ShopProductFragmentArgs
import app.shop2.ShopProductsDetailsViewModel

class ShopProductFragment : Fragment(), ProductActionListener {

    lateinit var binding: ShopProductBinding
    lateinit var navController: NavController
    val viewModel: ShopProductsDetailsViewModel by viewModel()

    /**
     * Parsed from arguments on first access, which happens in onViewCreated; a fragment opened
     * without arguments fails there with IllegalStateException.
     */
    private val navArgs: ShopProductFragmentArgs by NavArgsLazy(
        ShopProductFragmentArgs::class
    ) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Kept in fields so that onDestroyView can pass the same instances to removeObserver.
     */
    private val productObserver = CallbackDispatcher(this, 13)
    private val loadingObserver = FragmentObserver(this, 3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.navController = Navigation.findNavController(view)
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, loadingObserver)
        // Both streams are watched through viewLifecycleOwner before the request is made, so
        // delivery stops when the view is destroyed.
        viewModel.searchProductDetails(navArgs.idProduct)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val analyticsEvent = FirebaseAnalytics.getInstance(requireContext())
        // Logged once per creation of the fragment instance, including re-creation after a
        // configuration change.
        analyticsEvent.logEvent("View_Marketplace_Screen", null)
    }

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
        // Same fixed-order chain: if btn_shop_buy_from_web is present but frame_loading is absent,
        // missingId holds R.id.frame_loading at the throw.
        val btnShopBuyFromWebId = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_shop_buy_from_web)
        if (btnShopBuyFromWebId != null) {
            missingId = R.id.frame_loading
            val frameLoadingId = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_loading)
            if (frameLoadingId != null) {
                missingId = R.id.layout_btn_buy_from_web
                val layoutBtnBuyFromWebId =
                    ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.layout_btn_buy_from_web)
                if (layoutBtnBuyFromWebId != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoadingId = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar_loading)
                    if (progressBarLoadingId != null) {
                        missingId = R.id.progress_buy_from_web
                        val progressBuyFromWebId =
                            ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_buy_from_web)
                        if (progressBuyFromWebId != null) {
                            missingId = R.id.rv_shop_products
                            val rvShopProductsId = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_shop_products)
                            if (rvShopProductsId != null) {
                                // The layout's root must be a CoordinatorLayout, or the cast
                                // throws ClassCastException.
                                this.binding = ShopProductBinding(
                                    rootView as CoordinatorLayout,
                                    btnShopBuyFromWebId,
                                    frameLoadingId,
                                    layoutBtnBuyFromWebId,
                                    progressBarLoadingId,
                                    progressBuyFromWebId,
                                    rvShopProductsId,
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

    override fun onDestroyView() {
        // Both observers are detached by instance before super.onDestroyView runs.
        viewModel.productDetailsLiveData.removeObserver(productObserver)
        viewModel.errorLiveData.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    override fun onProductSelected(product: Product) {
        // Reuses this screen for another product: no navigation happens, and the reload for
        // product.id reaches the same productObserver.
        binding.layoutBtnBuyFromWeb.setVisibility(View.GONE)
        binding.headerView.setVisibility(View.VISIBLE)
        viewModel.searchProductDetails(product.id)
    }

    override fun onProductActionClick() {
        // Finishes the host activity; when the fragment is detached, activity is null and nothing
        // happens.
        activity?.finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
