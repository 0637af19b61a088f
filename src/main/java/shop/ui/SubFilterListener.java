/*
 * Handles a click on a second-level category checkbox held by a CategoryViewHolder. Checking it
 * checks each child's box found in the owner's child checkbox map, requests subcategories with a
 * "filter / subfilter" label, and may check the top-level box. Unchecking clears those child
 * boxes, reports the sub-filter through onCategoryClick, and clears the top-level box when the
 * owner reports none checked. Both paths end by re-selecting the top-level filter at level 2.
 */
package shop.ui;

import android.view.View;
import android.widget.CheckBox;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding2.HealthTestGraphBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SubFilterListener implements View.OnClickListener {
    public final HealthTestGraphBinding subFilterView;
    public final ShopCategoryItemDto subFilter;
    public final CategoryViewHolder owner;
    public final ShopCategoryItemDto filter;

    @Override
    public final void onClick(View view) {
        HealthTestGraphBinding subFilterView = this.subFilterView;
        ShopCategoryItemDto subFilter = this.subFilter;
        CategoryViewHolder owner = this.owner;
        ShopCategoryItemDto filter = this.filter;
        // Any null captured value throws here, before any checkbox is touched.
        Intrinsics.checkNotNullParameter(subFilterView, "$subFilterView");
        Intrinsics.checkNotNullParameter(subFilter, "$subFilter");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        // The branch follows the box's current checked state, read at click time.
        if (((CheckBox) subFilterView.getCheckBox()).isChecked()) {
            // SET CHECKED true TO ALL SUBSUBFILTERS
            List<ShopCategoryItemDto> children = subFilter.getChildren();
            if (children != null) {
                for (ShopCategoryItemDto child : children) {
                    // Children with no registered checkbox in the owner's map are skipped rather
                    // than failing.
                    CheckBox checkBox = owner.getChildCheckBoxes().get(child.getId());
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    }
                }
            }
            ShopCategoryCallback callback = owner.getListener();
            StringBuilder builder = new StringBuilder();
            String name = filter.getName();
            // Null names become empty, so filter "Shoes" with an unnamed sub-filter gives the
            // label "Shoes / ".
            if (name == null) {
                name = "";
            }
            builder.append(name).append(" / ");
            String subFilterName = subFilter.getName();
            if (subFilterName == null) {
                subFilterName = "";
            }
            builder.append(subFilterName);
            callback.requestSubcategories(new Pair<>(subFilter, builder.toString()));
            // CHECK THE FILTER WHEN THIS IS THE ONLY CHECKED SUBFILTER
            Collection<CheckBox> values = owner.getParentCheckBoxes().values();
            ArrayList<CheckBox> checkedBoxes = new ArrayList<>();
            for (CheckBox checkBox : values) {
                if (checkBox.isChecked()) {
                    checkedBoxes.add(checkBox);
                }
            }
            // With zero or with two or more checked entries in the parent map, the top-level box
            // is left unchanged.
            if (checkedBoxes.size() == 1) {
                ((CheckBox) owner.getBinding().getCheckBox()).setChecked(true);
            }
        } else {
            List<ShopCategoryItemDto> children = subFilter.getChildren();
            if (children != null) {
                for (ShopCategoryItemDto child : children) {
                    CheckBox checkBox = owner.getChildCheckBoxes().get(child.getId());
                    if (checkBox != null) {
                        checkBox.setChecked(false);
                    }
                }
            }
            // Unchecking reports a category click instead of requesting subcategories.
            owner.getListener().onCategoryClick(subFilter);
            // The top-level box is cleared only when the owner finds nothing checked, so other
            // checked sub-filters keep it on.
            if (owner.isNoneChecked()) {
                ((CheckBox) owner.getBinding().getCheckBox()).setChecked(false);
            }
        }
        // Runs after either branch has updated the boxes, with no parent passed.
        owner.selectCategory(filter, null, 2);
    }

    /**
     * Stores the four values onClick needs; their null checks happen at click time, not here.
     */
    public SubFilterListener(HealthTestGraphBinding subFilterView, ShopCategoryItemDto subFilter, CategoryViewHolder owner,
            ShopCategoryItemDto filter) {
        this.subFilterView = subFilterView;
        this.subFilter = subFilter;
        this.owner = owner;
        this.filter = filter;
    }
}
