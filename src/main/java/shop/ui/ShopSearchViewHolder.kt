/*
 * Runs the shop header row: a debounced text search, category tabs, and buttons that open the
 * order and filter dialogs. The current mode and query live in categorySelection.typeAdapter,
 * which afterTextChanged fills and the keyboard search action sends to
 * headerDelegate.onSearchQuery. The one-second SearchDelayTask sends the field's live text
 * instead. Each edit cancels the pending timer, so a timed search fires one second after the last
 * qualifying edit, or at once from the keyboard. Order and filter choices go to orderByListener
 * and filterByListener, not to the header delegate.
 */
package shop.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import app.shop.dialogs.FilterInCategoryDialog
import app.shop.dialogs.OrderByShopDialog
import shopcategory.ShopBinding
import java.util.Timer
import java.util.TimerTask

/**
 * Debounce delay in milliseconds between the last edit and the timed search.
 */
@Suppress("MagicNumber")
private const val ONE_SECOND = 1000L

// region: View Holders

/**
 * View holder for search component
 */
@Suppress("LongParameterList")
class ShopSearchViewHolder internal constructor(
    val binding: ShopBinding,
    val headerDelegate: ShopHeaderDelegate,
    var categorySelection: CategorySelectedProperties,
    val categories: ShopCategoriesDto,
    val orderByListener: OrderByShopDialog.OnOrderSelectedListener,
    val filterByListener: FilterInCategoryDialog.OnFiltersChangedListener,
    val fragmentManager: FragmentManager,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Timer for the pending timed search; it is replaced with a new Timer on each qualifying edit
     * and cancelled by any further edit or by the keyboard search.
     */
    private var searchTimer: Timer? = null
    var initialLoad = true

    /**
     * Keyboard search action: a query of 3 or more characters cancels the timed search and sends
     * categorySelection.typeAdapter.second, the text stored by afterTextChanged, returning true to
     * consume the event. For example, "ab" returns false, so default handling goes on. A null
     * stored text sends nothing but still returns true.
     */
    val editorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = v.text?.toString()

            if (!query.isNullOrEmpty() && query.length >= 3) {
                searchTimer?.cancel()
                categorySelection.typeAdapter.second?.let {
                    headerDelegate.onSearchQuery(it)
                }
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Returns to plain product listing: GETPRODUCTS with an empty query, the filter bar shown and
     * the default hint restored.
     */
    fun resetSearchState() {
        with(binding) {
            searchComponent.setHint(binding.root.context.getString(R.string.txt_search))
            filterBar.visibility = View.VISIBLE
            categorySelection.typeAdapter = ModeShopAdapterTypeEnum.GETPRODUCTS to ""
        }
    }

    /**
     * Hides the category, filter and empty-state views, shows the results layout and mirrors the
     * search field text into searchText.
     */
    fun showSearchResults() {
        with(binding) {
            filterBar.visibility = View.GONE
            orderByContainer.visibility = View.GONE
            filterContainer.visibility = View.GONE
            categoryTabs.visibility = View.GONE
            filtersCard.container.visibility = View.GONE
            emptyState.visibility = View.GONE
            categoryName.visibility = View.GONE
            searchResultsLayout.visibility = View.VISIBLE
            resetButton.text = binding.root.context.getString(R.string.btn_txt_reset)
            resultsTitle.text = root.context.getString(R.string.txt_shop_results_search)
            // The selection is placed at the stored query's length, or 0 when it is null.
            searchComponent.setSelection(categorySelection.typeAdapter.second?.length ?: 0)
            searchText.text = searchComponent.getText()
            productsCount.text = binding.root.context.getString(R.string.txt_products)
            tabLayout.visibility = View.VISIBLE
            searchResultsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the filters of the selected category; the chosen filters come back to filterByListener.
     */
    fun openFiltersDialog() {
        // With no selected category, nothing opens.
        categorySelection.category?.let { category ->
            val dialog = FilterInCategoryDialog()
            dialog.categorySelected = category
            dialog.listener = filterByListener
            dialog.show(fragmentManager, "FILTER_IN_CATEGORY")
        }
    }

    fun clearFilters() {
        // Clearing is sent as an empty map and an empty list to the same listener the dialog uses.
        filterByListener.onFiltersChanged(emptyMap(), arrayListOf())
    }

    /**
     * With no order set the button opens the order dialog; with one set it resets the order.
     */
    fun onSortButtonClicked() {
        // The button toggles: with no order set it opens the dialog, whose selectedOrder is
        // therefore null; with an order set it sends null to orderByListener.
        if (categorySelection.orderBy == null) {
            val dialog = OrderByShopDialog()
            dialog.listener = orderByListener
            dialog.selectedOrder = categorySelection.orderBy
            dialog.show(fragmentManager, "ORDER_BY")
        } else {
            orderByListener.onOrderSelected(null)
        }
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Any edit cancels the pending timer, so only the last edit in a burst reaches the search.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchTimer?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                when {
                    // Example: typing "run" schedules a search one second later; typing another
                    // "n" within that second cancels it and schedules "runn" afresh. Texts of 1 or
                    // 2 characters match no branch and leave the mode unchanged.
                    s.toString().length >= 3 -> {
                        categorySelection.typeAdapter = ModeShopAdapterTypeEnum.SEARCHDOOFINDERPRODUCTS to s.toString()
                        binding.searchText.text = binding.searchComponent.getText()
                        searchTimer?.cancel()
                        // A fresh Timer is needed because a cancelled java.util.Timer cannot
                        // schedule again; each one runs its tasks on its own background thread.
                        searchTimer = Timer()
                        searchTimer?.schedule(
                            SearchDelayTask(
                                editable = s,
                                timer = searchTimer
                            ),
                            ONE_SECOND
                        )
                        showSearchResults()
                    }
                    // An empty field restores listing mode and sends an empty query to the
                    // delegate.
                    s.toString().isEmpty() -> {
                        // If search is cleared, restore the appropriate view
                        resetSearchState()
                        headerDelegate.onSearchQuery("")
                    }
                }
            }
        }
    }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // The tab is matched to a category by its text; first throws
                // NoSuchElementException when no category name equals it.
                categorySelection.category = categories.categories.first { category -> category.name == it.text }
                binding.categoryName.text = categorySelection.category!!.name
                headerDelegate.onCategorySelected(categorySelection.category!!)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Tarea que lanza la búsqueda con el texto escrito
     * @property editable Editable
     * @constructor
     */
    private inner class SearchDelayTask(
        private val editable: Editable,
        private val timer: Timer?
    ) : TimerTask() {
        /**
         * Runs on the Timer's background thread, not the main thread, and reads the Editable only
         * when it fires, so it sends the field's text at that moment.
         */
        override fun run() {
            // Llama al método de búsqueda con el texto actual del EditText
            headerDelegate.onSearchQuery(editable.toString())
            // The timer that ran this task ends its thread.
            timer?.cancel()
        }
    }
}
