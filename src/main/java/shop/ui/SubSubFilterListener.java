/*
 * Handles a click on a third-level category checkbox and keeps the sub-filter and top-level boxes
 * consistent with it. Checking scans the sub-filter's children in the owner's child checkbox map;
 * when exactly one is checked, both parent boxes are checked, then subcategories are requested
 * with a "filter / subfilter / subsubfilter" label. Unchecking reports the item through
 * onCategoryClick and, when every sibling is unchecked, clears the sub-filter box and, if the
 * owner reports none checked, the top-level box. Both paths end by re-selecting the sub-filter at
 * level 3 under the filter, then the filter at level 2.
 */
package shop.ui;

import android.view.View;
import android.widget.CheckBox;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import java.util.ArrayList;
import java.util.List;

import app.binding2.CardSatisfactionBinding;
import app.binding2.HealthTestGraphBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SubSubFilterListener implements View.OnClickListener {
    public final CardSatisfactionBinding subSubFilterView;
    public final CategoryViewHolder owner;
    public final ShopCategoryItemDto subFilter;
    public final HealthTestGraphBinding subFilterView;
    public final ShopCategoryItemDto subSubFilter;
    public final ShopCategoryItemDto filter;

    @Override
    public final void onClick(View view) {
        CardSatisfactionBinding subSubFilterView = this.subSubFilterView;
        CategoryViewHolder owner = this.owner;
        ShopCategoryItemDto subFilter = this.subFilter;
        HealthTestGraphBinding subFilterView = this.subFilterView;
        ShopCategoryItemDto subSubFilter = this.subSubFilter;
        ShopCategoryItemDto filter = this.filter;
        Intrinsics.checkNotNullParameter(subSubFilterView, "$subSubFilterView");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(subFilter, "$subFilter");
        Intrinsics.checkNotNullParameter(subFilterView, "$subFilterView");
        Intrinsics.checkNotNullParameter(subSubFilter, "$subSubFilter");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        // Stays false when the sub-filter has no children list, so in that case neither branch
        // touches the parent boxes.
        boolean updateParents = false;
        if (((CheckBox) subSubFilterView.getCheckBox()).isChecked()) {
            List<ShopCategoryItemDto> children = subFilter.getChildren();
            if (children != null) {
                // CHECK THE PARENTS WHEN THIS IS THE ONLY CHECKED SUBSUBFILTER
                ArrayList<ShopCategoryItemDto> checkedChildren = new ArrayList<>();
                for (ShopCategoryItemDto child : children) {
                    CheckBox checkBox = owner.getChildCheckBoxes().get(child.getId());
                    Boolean isChecked = checkBox != null ? Boolean.valueOf(checkBox.isChecked()) : null;
                    // A sibling missing from the owner's checkbox map yields null and this throws,
                    // so every child of the sub-filter needs a registered checkbox.
                    Intrinsics.checkNotNull(isChecked);
                    if (isChecked.booleanValue()) {
                        checkedChildren.add(child);
                    }
                }
                // Example: three siblings with only this one checked gives size 1, so both parents
                // get checked; if another sibling was already checked the size is 2 and the
                // parents are left unchanged.
                if (checkedChildren.size() == 1) {
                    updateParents = true;
                }
            }
            if (updateParents) {
                ((CheckBox) subFilterView.getCheckBox()).setChecked(true);
                ((CheckBox) owner.getBinding().getCheckBox()).setChecked(true);
            }
            ShopCategoryCallback callback = owner.getListener();
            StringBuilder builder = new StringBuilder();
            String name = filter.getName();
            if (name == null) {
                name = "";
            }
            builder.append(name).append(" / ");
            String subFilterName = subFilter.getName();
            if (subFilterName == null) {
                subFilterName = "";
            }
            // Null names become empty, so names "A", "B" and null give "A / B / ".
            builder.append(subFilterName).append(" / ");
            String subSubFilterName = subSubFilter.getName();
            if (subSubFilterName == null) {
                subSubFilterName = "";
            }
            builder.append(subSubFilterName);
            callback.requestSubcategories(new Pair<>(subSubFilter, builder.toString()));
        } else {
            // Reported before the sibling scan, whereas the checked branch requests subcategories
            // only after updating the parents.
            owner.getListener().onCategoryClick(subSubFilter);
            List<ShopCategoryItemDto> children = subFilter.getChildren();
            if (children != null) {
                // UNCHECK THE PARENTS WHEN NO SUBSUBFILTER IS CHECKED ANYMORE
                int uncheckedCount = 0;
                for (ShopCategoryItemDto child : children) {
                    CheckBox checkBox = owner.getChildCheckBoxes().get(child.getId());
                    Boolean isChecked = checkBox != null ? Boolean.valueOf(checkBox.isChecked()) : null;
                    Intrinsics.checkNotNull(isChecked);
                    if (!isChecked.booleanValue()) {
                        uncheckedCount++;
                        // Guards the int counter against wrapping negative past Integer.MAX_VALUE;
                        // the call raises an error instead of continuing with a wrong count.
                        if (uncheckedCount < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                // Example: three children all unchecked gives 3 == 3, so the parents are cleared;
                // two unchecked gives false and the parents stay as they are.
                updateParents = uncheckedCount == children.size();
            }
            if (updateParents) {
                ((CheckBox) subFilterView.getCheckBox()).setChecked(false);
                // Other sub-filters may still be checked, so the top-level box clears only when
                // the owner finds none.
                if (owner.isNoneChecked()) {
                    ((CheckBox) owner.getBinding().getCheckBox()).setChecked(false);
                }
            }
        }
        // Sub-filter first at level 3 with the filter as its parent, then the filter at level 2;
        // both run after either branch.
        owner.selectCategory(subFilter, filter, 3);
        owner.selectCategory(filter, null, 2);
    }

    /**
     * Stores the six values onClick needs; null checks are deferred to click time.
     */
    public SubSubFilterListener(CardSatisfactionBinding subSubFilterView, CategoryViewHolder owner, ShopCategoryItemDto subFilter,
            HealthTestGraphBinding subFilterView, ShopCategoryItemDto subSubFilter, ShopCategoryItemDto filter) {
        this.subSubFilterView = subSubFilterView;
        this.owner = owner;
        this.subFilter = subFilter;
        this.subFilterView = subFilterView;
        this.subSubFilter = subSubFilter;
        this.filter = filter;
    }
}
