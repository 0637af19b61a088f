/*
 * Holds typed references to the views of the header_category_shop layout so callers reach them
 * without their own id lookups. Both inflate overloads inflate R.layout.header_category_shop and
 * hand the root to bind. bind looks up each required child by id in a fixed order and wraps the
 * two filter-button children in FilterButtonBinding. It then either calls the private constructor
 * or throws naming the first id it could not find. The root must be a LinearLayout, and getRoot
 * hands it back so the caller can attach it or set it as content.
 */
package shopcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.SearchComponent;
import shopcategory.FilterButtonBinding;

/**
 * Binding of header_category_shop: the first row of a category's product list, with the search, the category tabs, the highlights, the sort and the filters.
 */
public final class ShopBinding implements ViewBinding {

    /**
     * The layout's root, cast from the View passed to bind; it stays private and is exposed
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.search_component_shop, so the field name differs from the id to search for
     * in the layout.
     */
    @NonNull
    public final SearchComponent searchComponent;

    @NonNull
    public final View lineObservationDisable;

    /**
     * One of two TabLayouts in this header, bound from R.id.tabs_shop_categories; the other,
     * tabLayout, comes from a different id.
     */
    @NonNull
    public final TabLayout tabsShopCategories;

    @NonNull
    public final LinearLayout categoryTabs;

    /**
     * Bound from R.id.tab_layout_shop_search; a generic name for the second TabLayout, not the one
     * in tabsShopCategories.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView tvShopHightlightsTitleLabel;

    @NonNull
    public final RecyclerView rvShopHighlights;

    /**
     * Bound from R.id.layout_shop_filter_bar; groupFilters and filterContainer below come from
     * layout_shop_group_filters and layout_shop_filter_container.
     */
    @NonNull
    public final LinearLayout filterBar;

    @NonNull
    public final LinearLayout groupFilters;

    @NonNull
    public final LinearLayout filterContainer;

    /**
     * Not a view but a nested FilterButtonBinding, built by FilterButtonBinding.bind on the view
     * found at R.id.btn_shop_filter_by, so that view's children are reached through this object.
     */
    @NonNull
    public final FilterButtonBinding btnShopFilterBy;

    /**
     * A second FilterButtonBinding of the same class, built from the view at
     * R.id.card_shop_filters; the two are separate instances.
     */
    @NonNull
    public final FilterButtonBinding filtersCard;

    @NonNull
    public final LinearLayout contentShopFiltersSelected;

    @NonNull
    public final TextView tvShopFiltersNames;

    @NonNull
    public final ImageView ivShopItemIntakeArrow;

    /**
     * Looked up directly from the header's root, not through the nested btnShopFilterBy binding,
     * despite sharing its name prefix.
     */
    @NonNull
    public final TextView btnShopFilterByLabel;

    @NonNull
    public final LinearLayout orderByContainer;

    @NonNull
    public final TextView tvShopSortedForTitle;

    @NonNull
    public final TextView tvShopSortedName;

    /**
     * Typed as TextView although named as a button, so only TextView members are available without
     * a cast; resetButton below is typed the same way.
     */
    @NonNull
    public final TextView btnShopSortFor;

    @NonNull
    public final TextView tvShopProductsTitle;

    @NonNull
    public final TextView emptyState;

    /**
     * Bound from R.id.layout_shop_search_results; resultsTitle, searchText, productsCount and
     * resetButton below come from tv_shop_results_title, tv_shop_search_text,
     * tv_shop_products_count and btn_shop_reset_search.
     */
    @NonNull
    public final LinearLayout searchResultsLayout;

    @NonNull
    public final TextView resultsTitle;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView productsCount;

    @NonNull
    public final TextView resetButton;

    /**
     * Private, so instances come only from bind, which passes each view after checking it is
     * non-null. Arguments are matched by position, and many share a type, so swapping two of them
     * here or in the call at the end of bind would still compile and bind the wrong view.
     */
    private ShopBinding(@NonNull LinearLayout rootView, @NonNull SearchComponent searchComponent, @NonNull View lineObservationDisable, @NonNull TabLayout tabsShopCategories, @NonNull LinearLayout categoryTabs, @NonNull TabLayout tabLayout, @NonNull TextView categoryName, @NonNull TextView tvShopHightlightsTitleLabel, @NonNull RecyclerView rvShopHighlights, @NonNull LinearLayout filterBar, @NonNull LinearLayout groupFilters, @NonNull LinearLayout filterContainer, @NonNull FilterButtonBinding btnShopFilterBy, @NonNull FilterButtonBinding filtersCard, @NonNull LinearLayout contentShopFiltersSelected, @NonNull TextView tvShopFiltersNames, @NonNull ImageView ivShopItemIntakeArrow, @NonNull TextView btnShopFilterByLabel, @NonNull LinearLayout orderByContainer, @NonNull TextView tvShopSortedForTitle, @NonNull TextView tvShopSortedName, @NonNull TextView btnShopSortFor, @NonNull TextView tvShopProductsTitle, @NonNull TextView emptyState, @NonNull LinearLayout searchResultsLayout, @NonNull TextView resultsTitle, @NonNull TextView searchText, @NonNull TextView productsCount, @NonNull TextView resetButton) {
        this.rootView = rootView;
        this.searchComponent = searchComponent;
        this.lineObservationDisable = lineObservationDisable;
        this.tabsShopCategories = tabsShopCategories;
        this.categoryTabs = categoryTabs;
        this.tabLayout = tabLayout;
        this.categoryName = categoryName;
        this.tvShopHightlightsTitleLabel = tvShopHightlightsTitleLabel;
        this.rvShopHighlights = rvShopHighlights;
        this.filterBar = filterBar;
        this.groupFilters = groupFilters;
        this.filterContainer = filterContainer;
        this.btnShopFilterBy = btnShopFilterBy;
        this.filtersCard = filtersCard;
        this.contentShopFiltersSelected = contentShopFiltersSelected;
        this.tvShopFiltersNames = tvShopFiltersNames;
        this.ivShopItemIntakeArrow = ivShopItemIntakeArrow;
        this.btnShopFilterByLabel = btnShopFilterByLabel;
        this.orderByContainer = orderByContainer;
        this.tvShopSortedForTitle = tvShopSortedForTitle;
        this.tvShopSortedName = tvShopSortedName;
        this.btnShopSortFor = btnShopSortFor;
        this.tvShopProductsTitle = tvShopProductsTitle;
        this.emptyState = emptyState;
        this.searchResultsLayout = searchResultsLayout;
        this.resultsTitle = resultsTitle;
        this.searchText = searchText;
        this.productsCount = productsCount;
        this.resetButton = resetButton;
    }

    /**
     * Returns the root as a LinearLayout, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced when attachToParent is true, so it must then be non-null; with a null
     * parent and false, this behaves like the one-argument overload.
     */
    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root afterwards, because LayoutInflater returns
        // the parent rather than the layout's root when it attaches itself, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.header_category_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root view whose descendants carry every required id;
     * ViewBindings.findChildViewById searches the root's children and their subtrees, so the root
     * itself is never matched against an id.
     */
    @NonNull
    public static ShopBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id just tried,
        // while a complete lookup returns from inside, so the code after the block runs only when
        // a view is missing.
        missingId: {
            id = R.id.search_component_shop;
            // For example, if this lookup returns null, the break leaves id equal to
            // R.id.search_component_shop, the exception message names that resource, and the later
            // lookups are not attempted.
            SearchComponent searchComponent = ViewBindings.findChildViewById(rootView, id);
            if (searchComponent == null) {
                break missingId;
            }
            id = R.id.line_observation_disable;
            View lineObservationDisable = ViewBindings.findChildViewById(rootView, id);
            if (lineObservationDisable == null) {
                break missingId;
            }
            id = R.id.tabs_shop_categories;
            TabLayout tabsShopCategories = ViewBindings.findChildViewById(rootView, id);
            if (tabsShopCategories == null) {
                break missingId;
            }
            id = R.id.layout_shop_category_tabs;
            LinearLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
            if (categoryTabs == null) {
                break missingId;
            }
            id = R.id.tab_layout_shop_search;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_shop_category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.tv_shop_hightlights_title_label;
            TextView tvShopHightlightsTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHightlightsTitleLabel == null) {
                break missingId;
            }
            id = R.id.rv_shop_highlights;
            RecyclerView rvShopHighlights = ViewBindings.findChildViewById(rootView, id);
            if (rvShopHighlights == null) {
                break missingId;
            }
            id = R.id.layout_shop_filter_bar;
            LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }
            id = R.id.layout_shop_group_filters;
            LinearLayout groupFilters = ViewBindings.findChildViewById(rootView, id);
            if (groupFilters == null) {
                break missingId;
            }
            id = R.id.layout_shop_filter_container;
            LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }
            id = R.id.btn_shop_filter_by;
            View btnShopFilterByView = ViewBindings.findChildViewById(rootView, id);
            if (btnShopFilterByView == null) {
                break missingId;
            }
            // The included view is found and null-checked first, and only then handed to
            // FilterButtonBinding.bind, so a missing btn_shop_filter_by is reported by this method
            // under its own id; anything the nested bind throws propagates out of this method.
            FilterButtonBinding btnShopFilterBy = FilterButtonBinding.bind(btnShopFilterByView);
            id = R.id.card_shop_filters;
            View filtersCardView = ViewBindings.findChildViewById(rootView, id);
            if (filtersCardView == null) {
                break missingId;
            }
            // Same two steps for the second included view, before the remaining lookups continue.
            FilterButtonBinding filtersCard = FilterButtonBinding.bind(filtersCardView);
            id = R.id.content_shop_filters_selected;
            LinearLayout contentShopFiltersSelected = ViewBindings.findChildViewById(rootView, id);
            if (contentShopFiltersSelected == null) {
                break missingId;
            }
            id = R.id.tv_shop_filters_names;
            TextView tvShopFiltersNames = ViewBindings.findChildViewById(rootView, id);
            if (tvShopFiltersNames == null) {
                break missingId;
            }
            id = R.id.iv_shop_item_intake_arrow;
            ImageView ivShopItemIntakeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivShopItemIntakeArrow == null) {
                break missingId;
            }
            id = R.id.btn_shop_filter_by_label;
            TextView btnShopFilterByLabel = ViewBindings.findChildViewById(rootView, id);
            if (btnShopFilterByLabel == null) {
                break missingId;
            }
            id = R.id.layout_shop_order_by;
            LinearLayout orderByContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderByContainer == null) {
                break missingId;
            }
            id = R.id.tv_shop_sorted_for_title;
            TextView tvShopSortedForTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopSortedForTitle == null) {
                break missingId;
            }
            id = R.id.tv_shop_sorted_name;
            TextView tvShopSortedName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopSortedName == null) {
                break missingId;
            }
            id = R.id.btn_shop_sort_for;
            TextView btnShopSortFor = ViewBindings.findChildViewById(rootView, id);
            if (btnShopSortFor == null) {
                break missingId;
            }
            id = R.id.tv_shop_products_title;
            TextView tvShopProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopProductsTitle == null) {
                break missingId;
            }
            id = R.id.tv_shop_empty_state;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.layout_shop_search_results;
            LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsLayout == null) {
                break missingId;
            }
            id = R.id.tv_shop_results_title;
            TextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
            if (resultsTitle == null) {
                break missingId;
            }
            id = R.id.tv_shop_search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.tv_shop_products_count;
            TextView productsCount = ViewBindings.findChildViewById(rootView, id);
            if (productsCount == null) {
                break missingId;
            }
            id = R.id.btn_shop_reset_search;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            // All lookups have passed, but the cast still requires the root to be a LinearLayout
            // and throws ClassCastException for any other root type.
            return new ShopBinding((LinearLayout) rootView, searchComponent, lineObservationDisable, tabsShopCategories, categoryTabs, tabLayout, categoryName, tvShopHightlightsTitleLabel, rvShopHighlights, filterBar, groupFilters, filterContainer, btnShopFilterBy, filtersCard, contentShopFiltersSelected, tvShopFiltersNames, ivShopItemIntakeArrow, btnShopFilterByLabel, orderByContainer, tvShopSortedForTitle, tvShopSortedName, btnShopSortFor, tvShopProductsTitle, emptyState, searchResultsLayout, resultsTitle, searchText, productsCount, resetButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
