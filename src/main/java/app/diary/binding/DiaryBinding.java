/*
 * Holds the activity card's views, some of them under two names. recyclerView is the same object
 * as rvYourDiaryItems, includedLayout is the same as itemBtnDiaryRegisterNewWeight, and
 * placeholderView is contentLayoutNotData's root. card_layout is the only view looked up by id,
 * under the root, when the binding is built.
 */
package app.diary.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import com.proyecto.fitnessone.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentButtonRowBinding;
import app.binding2.ComponentOptionCardBinding;

/**
 * Binding for {@code component_your_diary.xml}: the diary's activity card.
 */
public final class DiaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentOptionCardBinding contentLayoutNotData;
    public final ComponentButtonRowBinding itemBtnDiaryRegisterNewWeight;
    public final LinearLayout layoutLoading;
    public final RecyclerView rvYourDiaryItems;
    public final TextView tvDiaryTitleLabel;
    /** The same views under the names DiaryComponent uses. */
    public final RecyclerView recyclerView;
    public final View placeholderView;
    public final ComponentButtonRowBinding includedLayout;
    /** The diary's summary card (card_layout). */
    public final CardLayout cardLayout;

    /**
     * Wraps the card found by id, so callers reach it as cardLayout.card.
     */
    public static final class CardLayout {
        public final MaterialCardView card;

        CardLayout(MaterialCardView card) {
            this.card = card;
        }
    }

    public DiaryBinding(ConstraintLayout rootView, ComponentOptionCardBinding contentLayoutNotData, ComponentButtonRowBinding itemBtnDiaryRegisterNewWeight, LinearLayout layoutLoading, RecyclerView rvYourDiaryItems, TextView tvDiaryTitleLabel) {
        this.rootView = rootView;
        this.contentLayoutNotData = contentLayoutNotData;
        this.itemBtnDiaryRegisterNewWeight = itemBtnDiaryRegisterNewWeight;
        this.layoutLoading = layoutLoading;
        this.rvYourDiaryItems = rvYourDiaryItems;
        this.tvDiaryTitleLabel = tvDiaryTitleLabel;
        this.recyclerView = rvYourDiaryItems;
        // The placeholder is the included option card's root view rather than its binding, so
        // callers toggle it as a plain View.
        this.placeholderView = contentLayoutNotData.getRoot();
        this.includedLayout = itemBtnDiaryRegisterNewWeight;
        // Looked up once. If the layout has no card_layout, findViewById returns null and card
        // stays null.
        this.cardLayout = new CardLayout(rootView.findViewById(R.id.card_layout));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
