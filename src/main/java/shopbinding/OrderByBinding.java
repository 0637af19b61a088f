/*
 * Holds the order dialog's views, which are found elsewhere and passed in through the public
 * constructor. There is a field for each of the four sort checkboxes, both action texts, the
 * separator view and the label. Nothing here links the checkboxes, so keeping only one checked is
 * left to the code that uses the binding.
 */
package shopbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_order_by_shop (OrderByShopDialog looks its views up and builds it): the four
 * orders and the accept and cancel buttons.
 */
public final class OrderByBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnShopAccept;

    @NonNull
    public final TextView btnShopCancel;

    @NonNull
    public final CheckBox cbShopOrderAlphabetical;

    @NonNull
    public final CheckBox cbShopOrderAlphabeticalInverse;

    @NonNull
    public final CheckBox cbShopPriceAscending;

    @NonNull
    public final CheckBox cbShopPriceDescending;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvShopOrderByLabel;

    public OrderByBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnShopAccept,
            @NonNull TextView btnShopCancel, @NonNull CheckBox cbShopOrderAlphabetical,
            @NonNull CheckBox cbShopOrderAlphabeticalInverse, @NonNull CheckBox cbShopPriceAscending,
            @NonNull CheckBox cbShopPriceDescending, @NonNull View separator,
            @NonNull TextView tvShopOrderByLabel) {
        this.rootView = rootView;
        this.btnShopAccept = btnShopAccept;
        this.btnShopCancel = btnShopCancel;
        this.cbShopOrderAlphabetical = cbShopOrderAlphabetical;
        this.cbShopOrderAlphabeticalInverse = cbShopOrderAlphabeticalInverse;
        this.cbShopPriceAscending = cbShopPriceAscending;
        this.cbShopPriceDescending = cbShopPriceDescending;
        this.separator = separator;
        this.tvShopOrderByLabel = tvShopOrderByLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
