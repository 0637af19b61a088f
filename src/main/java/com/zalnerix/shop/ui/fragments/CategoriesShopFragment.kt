/*
 * Shows a category's products as a paged list whose row 0 is a header, and reacts to the header's
 * callbacks for category changes, searches and filter resets. Each of those callbacks sets
 * shouldReload, asks the view model for the category's highlights and starts a new products job
 * that cancels the previous one and feeds PagingData into the adapter. The category,
 * search-cleared and filter-reset callbacks also show the loading frame first. Two load-state
 * listeners on the adapter then hide that frame and, once per reload, rebind the rows and restore
 * or reset the scroll position. Highlights arrive through LiveData and only rebind the header row,
 * and the time spent on screen between resume and pause is logged to analytics.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import databinding.FragmentCategoriesShopBinding
import app.format.ResultState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ui.CategorySelectedProperties
import shop.ui.ShopHeaderDelegate
import shop.ui.ShopProductsAdapter
import app.shop2.ShopProductsViewModel
import app.shop.navigation.LoadStateErrorHandler
import app.shop.navigation.SearchShopProductsJob
import java.util.concurrent.atomic.AtomicBoolean

class CategoriesShopFragment : Fragment(), ShopHeaderDelegate {

    lateinit var binding: FragmentCategoriesShopBinding
    private lateinit var navController: NavController

    val viewModel: ShopProductsViewModel by viewModel()

    // Track whether to reload data or keep existing
    val shouldReload = AtomicBoolean(true)

    // Category from which we come.
    lateinit var categorySelected: CategorySelectedProperties
    /**
     * When this argument is missing, no adapter is built; every adapter?. call then does nothing,
     * the list stays empty and the loading frame is never hidden.
     */
    private var categoriesData: ShopCategoriesDto? = null

    var adapter: ShopProductsAdapter? = null
    /**
     * Set only by onSearchCleared and onFiltersReset, and used and cleared by the first finished
     * refresh after them; when it is null, the list scrolls back to its header instead.
     */
    var savedLayoutState: Parcelable? = null
    /**
     * Holds the single running products load, so that each new load can cancel the old one before
     * the old one submits data for a previous category, query or filter set.
     */
    var productsJob: Job? = null

    // Analytics tracking
    private var startTimeMillis = System.currentTimeMillis()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoriesShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Starts in product mode with an empty query, the same state that onCategorySelected
        // resets to.
        categorySelected = CategorySelectedProperties(
            arguments?.getParcelable("CATEGORY_SELECTED"),
            typeAdapter = Pair(
                ModeShopAdapterTypeEnum.GETPRODUCTS,
                ""
            )
        )

        categoriesData = arguments?.getParcelable("CATEGORIES_DATA")

        with(binding) {
            // make frame visible before load any data
            frameLoading.visibility = View.VISIBLE

            // setup adapter and recyclerview
            adapter = categoriesData?.let { data ->
                ShopProductsAdapter(
                    delegate = this@CategoriesShopFragment,
                    fragmentManager = childFragmentManager,
                    filterState = categorySelected,
                    categories = data,
                    currency = viewModel.getCurrency()
                )
            }

            // Once a reload has finished: the pager reports its rows at their own positions, one
            // before the adapter's (its header is row 0), so the rows are bound again; then the
            // saved scroll position is restored, or the list starts at its header.
            adapter?.addLoadStateListener { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading && shouldReload.getAndSet(false)) {
                    adapter?.notifyDataSetChanged()
                    savedLayoutState?.let { rvShopProducts.layoutManager?.onRestoreInstanceState(it) } ?: rvShopProducts.scrollToPosition(0)
                    savedLayoutState = null
                }
            }
            // A failed page offers to retry or to leave the category.
            adapter?.addLoadStateListener(LoadStateErrorHandler(this@CategoriesShopFragment))
            rvShopProducts.layoutManager = LinearLayoutManager(requireContext())
            // The rows can change without changing the list's size, so RecyclerView can skip
            // measuring itself again on each update.
            rvShopProducts.setHasFixedSize(true)
            rvShopProducts.adapter = adapter
        }

        // Load data
        viewModel.highlightsLiveData.observe(viewLifecycleOwner, productsObserver)
        // The category id may be null when no category was passed, and it is handed on as null.
        viewModel.getHighlightsProducts(categorySelected.category?.id)

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed; the
        // frame is hidden once a refresh has ended, whether it loaded or failed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter?.loadStateFlow?.collect { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) {
                    binding.frameLoading.visibility = View.GONE
                }
            }
        }
        loadShopProducts()
    }

    /**
     * Logs the tap before navigating; the action check stops a second navigation when the current
     * destination has already changed, for example after a double tap.
     */
    override fun onProductSelected(product: Product) {
        val idProduct = product.id
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("Evnt_Btn_Product_Marketplace", null)

        val currentDestination = navController.currentDestination
        currentDestination?.getAction(R.id.action_nav_to_shop_product_detail)?.let {
            navController.navigate(
                R.id.action_nav_to_shop_product_detail,
                Bundle().apply {
                    putInt("idProduct", idProduct)
                },
                null
            )
        }
    }

    /**
     * Clears ordering, filters, filter labels and the search query, so the new category starts
     * unfiltered; savedLayoutState is not set here, so the list returns to its header.
     */
    override fun onCategorySelected(categorySelected: ShopCategoryItemDto) {
        binding.frameLoading.visibility = View.VISIBLE
        shouldReload.set(true)

        this.categorySelected.apply {
            category = categorySelected
            orderBy = null
            filters = null
            filtersLabelsTvList = null
            typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, "")
        }
        viewModel.getHighlightsProducts(categorySelected.id)
        loadShopProducts()
    }

    /**
     * Every highlights emission rebinds only row 0, the header, and leaves the product rows as
     * they are.
     */
    private val productsObserver = Observer<Any?> {
        adapter?.notifyItemChanged(0)
    }

    override fun onSearchCleared() {
        binding.frameLoading.visibility = View.VISIBLE
        shouldReload.set(true)

        // Save current scroll position
        savedLayoutState = binding.rvShopProducts.layoutManager?.onSaveInstanceState()

        viewModel.getHighlightsProducts(selectedCategory()?.id)
        loadShopProducts()
    }

    /**
     * Ordering defaults to price ascending; filters win over the category, so with no filters and
     * category id 7 the filter list is [7], and with neither it is null.
     */
    fun loadShopProducts() {
        // Cancel previous reloads and load items to the adapter
        productsJob?.cancel()
        // Launched in the fragment's lifecycle scope rather than the view's.
        productsJob = lifecycleScope.launch {
            with(categorySelected) {
                val idCategory = category?.id
                val itemOrderBy = orderBy ?: ResultState.BY_PRICE_ASCENDING
                val idFilters = if (filters != null) filters?.map { it.key }
                else category?.let { arrayListOf(it.id) }

                viewModel.getShopProducts(idCategory, itemOrderBy, idFilters)
                    .collect { result ->
                        adapter?.submitData(result)
                    }
            }
        }
    }

    /**
     * The work is posted to the main looper, so it runs after the current message and never on the
     * caller's thread.
     */
    override fun onSearchQuery(query: String) {
        // Use Handler to ensure UI updates happen on main thread
        Handler(Looper.getMainLooper()).post {
            categorySelected.typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, query)
            shouldReload.set(true)
            viewModel.getHighlightsProducts(selectedCategory()?.id)
            // An empty query reloads the category's products; a query searches the shop, the
            // running search cancelled first so only the latest query's results arrive.
            if (query.isEmpty()) {
                loadShopProducts()
            } else {
                productsJob?.cancel()
                productsJob = lifecycleScope.launch { SearchShopProductsJob(this@CategoriesShopFragment, query)() }
            }
            // Posted so that the scroll runs after the RecyclerView's next layout pass.
            binding.rvShopProducts.post {
                binding.rvShopProducts.scrollToPosition(0)
            }
        }
    }

    private fun selectedCategory() = categorySelected.category

    override fun onFiltersReset() {
        binding.frameLoading.visibility = View.VISIBLE
        shouldReload.set(true)

        // Save current scroll position
        savedLayoutState = binding.rvShopProducts.layoutManager?.onSaveInstanceState()
        // Reload the data of the selected category.
        viewModel.getHighlightsProducts(selectedCategory()?.id)
        loadShopProducts()
    }

    /**
     * The timer restarts on each resume, so each visible span is logged separately; observing
     * again undoes the removal done in onPause.
     */
    override fun onResume() {
        super.onResume()
        startTimeMillis = System.currentTimeMillis()
        viewModel.highlightsLiveData.observe(viewLifecycleOwner, productsObserver)
    }

    override fun onPause() {
        // The observer is removed on pause and added again on resume.
        viewModel.highlightsLiveData.removeObserver(productsObserver)
        // Whole seconds, rounded down by integer division; 61,500 ms logs 61.
        val timeSpent = (System.currentTimeMillis() - startTimeMillis) / 1000
        val context = requireContext()
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "TimeView_Marketplace_Screen",
                bundleOf(
                    "timeInSeconds" to timeSpent
                )
            )
        super.onPause()
    }
}
