/*
 * Drives the shop product list as paged data behind a single header row. Position 0 is the header,
 * with the search box, category tabs, highlights, and filter and sort controls; every later
 * position p binds the paged pair at index p - 1. The adapter also acts as the order and filter
 * dialog listener: each callback writes the choice into the mutable filterState and then notifies
 * the delegate. filterState and highlights are read only when the header is bound, so changes to
 * them appear on its next bind.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.ResultState
import app.shop.ProductPairViewHolder
import app.shop.dialogs.FilterInCategoryDialog
import app.shop.dialogs.OrderByShopDialog
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import shopcategory.ShopBinding
import app.binding2.ProductRowBinding

class ShopProductsAdapter(
    private val delegate: ShopHeaderDelegate,
    private val fragmentManager: FragmentManager,
    var filterState: CategorySelectedProperties,
    private val categories: ShopCategoriesDto,
    private val currency: Currency
) : PagingDataAdapter<Pair<Product, Product?>, RecyclerView.ViewHolder>(ProductDiffCallback),
    OrderByShopDialog.OnOrderSelectedListener,
    FilterInCategoryDialog.OnFiltersChangedListener {
    /**
     * Optional highlighted products for the header; a null value and an empty list both hide the
     * highlights strip.
     */
    var highlights: ShopHighlightsProducts? = null

    /**
     * The order is stored before the delegate is called, so the state already holds it when the
     * delegate runs; a null order makes the header offer the plain sort button again.
     */
    override fun onOrderSelected(order: ResultState?) {
        filterState.orderBy = order
        delegate.onSearchCleared()
    }

    /**
     * Replaces both the filter map and the label list that the header uses to choose its filter
     * layout, then notifies the delegate.
     */
    override fun onFiltersChanged(filters: Map<Int, String>, filterLabelsTvList: ArrayList<String>) {
        filterState.apply {
            this.filters = filters
            this.filtersLabelsTvList = filterLabelsTvList
        }
        delegate.onFiltersReset()
    }

    // The first row is the search/category header, products follow it.
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ShopSearchViewHolder -> {
                // Reading the two mutable properties into locals once gives the whole header bind
                // one consistent snapshot.
                val currentFilter = filterState
                val currentHighlights = highlights

                with(holder) {
                    binding.searchComponent.setHint(binding.root.context.getString(R.string.txt_search))
                    // The watcher is detached while the saved search text is written back, so
                    // restoring the text on bind is not reported like typing; it is reattached
                    // right after.
                    binding.searchComponent.removeTextWatcher(textWatcher)
                    binding.searchComponent.setText(currentFilter.typeAdapter.second)
                    binding.searchComponent.addTextWatcher(textWatcher)
                    binding.searchComponent.setActionSearch(editorActionListener)

                    // The tab listener is likewise removed while tabs are added and selected, so
                    // the programmatic selection below does not fire it; it is added back
                    // afterwards.
                    binding.tabsShopCategories.removeOnTabSelectedListener(tabSelectedListener)
                    // Tabs are created from categories only on the first bind; clearing
                    // initialLoad right after keeps later rebinds from appending the same tabs
                    // again.
                    if (initialLoad) {
                        for (category in categories.categories)
                            binding.tabsShopCategories.addTab(binding.tabsShopCategories.newTab().setText(category.name))
                    }
                    initialLoad = false

                    with(binding.tabsShopCategories) {
                        // Selects the tab whose category id matches the current filter;
                        // indexOfFirst gives -1 when none matches, for instance when no category
                        // is set.
                        categories.categories.indexOfFirst { currentFilter.category?.id == it.id }
                            .let { getTabAt(it) }
                            .also { selectTab(it, true) }
                    }
                    binding.btnShopFilterBy.buttonCard.visibility = View.VISIBLE
                    binding.tabsShopCategories.addOnTabSelectedListener(tabSelectedListener)

                    with(binding.btnShopFilterBy) {
                        buttonIcon.setImageResource(R.drawable.ic_filter)
                        buttonText.text = binding.root.context.getString(R.string.btn_txt_filter_by)
                        buttonCard.setOnClickListener { openFiltersDialog() }
                    }
                    binding.btnShopFilterByLabel.setOnClickListener { clearFilters() }
                    binding.btnShopSortFor.setOnClickListener { onSortButtonClicked() }

                    // The mode decides the header content: SEARCH rebuilds the highlights, filters
                    // and sort controls, CATEGORY calls resetSearchState, and any other mode
                    // leaves the header as it already is.
                    when (currentFilter.typeAdapter.first) {
                        ModeShopAdapterTypeEnum.SEARCH -> {
                            binding.lineObservationDisable.requestFocus()

                            binding.tabsShopCategories.visibility = View.VISIBLE

                            // Highlights appear only when the object exists and holds at least one
                            // product; otherwise both the title and the strip are hidden.
                            currentHighlights?.let { highlights ->
                                if (highlights.productsHighlights.isNotEmpty()) {
                                    binding.rvShopHighlights.apply {
                                        setHasFixedSize(true)
                                        layoutManager = LinearLayoutManager(
                                            itemView.context,
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    }
                                    binding.tvShopHightlightsTitleLabel.text = categorySelection.category?.name
                                    binding.rvShopHighlights.adapter = ShopHighlightsAdapter(highlights, headerDelegate, currency)
                                    binding.tvShopHightlightsTitleLabel.visibility = View.VISIBLE
                                    binding.rvShopHighlights.visibility = View.VISIBLE
                                } else {
                                    binding.tvShopHightlightsTitleLabel.visibility = View.GONE
                                    binding.rvShopHighlights.visibility = View.GONE
                                }
                            } ?: run {
                                binding.tvShopHightlightsTitleLabel.visibility = View.GONE
                                binding.rvShopHighlights.visibility = View.GONE
                            }

                            val labels: ResultState? = currentFilter.orderBy
                            val filtersSelected = currentFilter.filtersLabelsTvList

                            // Filter controls are hidden when the selected category has no
                            // children. Otherwise the selected filter labels pick one of three
                            // layouts: no labels shows the filter button, three or more show the
                            // labels with a collapse arrow, and one or two show the labels without
                            // it. Any selected label also hides the highlights set up just above.
                            if (categorySelection.category?.children.isNullOrEmpty()) {
                                binding.groupFilters.visibility = View.GONE
                            } else when {
                                filtersSelected.isNullOrEmpty() -> {
                                    binding.groupFilters.visibility = View.VISIBLE
                                    binding.btnShopFilterBy.buttonCard.visibility = View.VISIBLE
                                    binding.contentShopFiltersSelected.visibility = View.GONE
                                }
                                // Example: with labels A, B and C the text starts as three lines;
                                // the first arrow tap shows only A and the next restores all
                                // three, because filtersCollapsed starts false on each bind and
                                // the click listener captures it.
                                filtersSelected.size > 2 -> {
                                    binding.tvShopHightlightsTitleLabel.visibility = View.GONE
                                    binding.rvShopHighlights.visibility = View.GONE
                                    var filtersCollapsed = false
                                    binding.groupFilters.visibility = View.VISIBLE
                                    binding.btnShopFilterBy.buttonCard.visibility = View.GONE
                                    binding.contentShopFiltersSelected.visibility = View.VISIBLE
                                    binding.tvShopFiltersNames.text = filtersSelected.joinToString("\n")

                                    binding.ivShopItemIntakeArrow.visibility = View.VISIBLE
                                    binding.ivShopItemIntakeArrow.setOnClickListener {
                                        filtersCollapsed = !filtersCollapsed
                                        binding.tvShopFiltersNames.text =
                                            if (filtersCollapsed) filtersSelected.first()
                                            else filtersSelected.joinToString("\n")
                                    }
                                }
                                else -> {
                                    binding.tvShopHightlightsTitleLabel.visibility = View.GONE
                                    binding.rvShopHighlights.visibility = View.GONE
                                    binding.groupFilters.visibility = View.VISIBLE
                                    binding.btnShopFilterBy.buttonCard.visibility = View.GONE
                                    binding.contentShopFiltersSelected.visibility = View.VISIBLE
                                    binding.tvShopFiltersNames.text = filtersSelected.joinToString("\n")
                                    binding.ivShopItemIntakeArrow.visibility = View.GONE
                                }
                            }
                            // Maps the stored order to its label; a null order falls back to the
                            // ascending price text.
                            binding.tvShopSortedName.setText(
                                itemView.context.getString(
                                    when (labels) {
                                        ResultState.BY_PRICE_ASCENDING -> R.string.txt_ascending_price
                                        ResultState.BY_PRICE_DESCENDING -> R.string.txt_descending_price
                                        ResultState.ALPHABETICALLY -> R.string.txt_order_az
                                        ResultState.INVERSE_ALPHABETICALLY -> R.string.txt_order_za
                                        null -> R.string.txt_ascending_price
                                    }
                                )
                            )
                            labels?.let {
                                binding.tvShopSortedName.isVisible = true
                                binding.tvShopSortedForTitle.isVisible = true
                            } ?: run {
                                binding.tvShopSortedName.isVisible = true
                                binding.tvShopSortedForTitle.isVisible = true
                            }
                            // The title is the products label, a space, then the selected category
                            // name.
                            binding.tvShopProductsTitle.text = String.format(
                                "%s %s",
                                itemView.context.getString(R.string.txt_products),
                                categorySelection.category?.name
                            )
                            // With no order set the button offers sorting; once an order is set it
                            // offers a reset.
                            binding.btnShopSortFor.text = itemView.context
                                .getString(if (labels == null) R.string.txt_sort_for else R.string.btn_txt_reset)
                            binding.btnShopSortFor.visibility = View.VISIBLE

                        }
                        ModeShopAdapterTypeEnum.CATEGORY -> resetSearchState()
                        else -> {

                        }
                    }
                }
            }
            is ProductPairViewHolder -> {
                // Paging index is position minus one because of the header; getItem returns null
                // for an item not yet loaded, and the holder is then left unbound.
                val idx = position - 1
                getItem(idx)?.let(holder::bindProductPair)
            }
        }
    }

    /**
     * Type 0 builds the header holder, which receives this adapter as both filterByListener and
     * orderByListener (the roles served by onFiltersChanged and onOrderSelected) and receives
     * filterState as categorySelection.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            ShopSearchViewHolder(
                binding = ShopBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.header_category_shop, parent, false)
                ),
                headerDelegate = delegate,
                categorySelection = filterState,
                categories = categories,
                filterByListener = this,
                orderByListener = this,
                fragmentManager = fragmentManager,
                currency = currency
            )
        } else {
            ProductPairViewHolder(
                ProductRowBinding.inflate(LayoutInflater.from(parent.context), parent),
                delegate,
                currency
            )
        }

    /**
     * Matches getItemCount: only position 0 has the header type, and every paged item has type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * Pair identity is the two product ids: (A, null) and (A, null) are the same item, but (A, B)
     * and (A, C) are not. Contents compare both products by equality, so a product edited under
     * the same id is reported as changed rather than as a new item.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<Pair<Product, Product?>>() {
        override fun areContentsTheSame(oldItem: Pair<Product, Product?>, newItem: Pair<Product, Product?>): Boolean =
            oldItem.first == newItem.first && oldItem.second == newItem.second

        override fun areItemsTheSame(oldItem: Pair<Product, Product?>, newItem: Pair<Product, Product?>): Boolean =
            oldItem.first.id == newItem.first.id && oldItem.second?.id == newItem.second?.id
    }
}
