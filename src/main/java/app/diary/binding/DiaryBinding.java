package app.diary.binding;

import android.widget.LinearLayout;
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

    public DiaryBinding(ConstraintLayout rootView, ComponentOptionCardBinding contentLayoutNotData, ComponentButtonRowBinding itemBtnDiaryRegisterNewWeight, LinearLayout layoutLoading, RecyclerView rvYourDiaryItems, TextView tvDiaryTitleLabel) {
        this.rootView = rootView;
        this.contentLayoutNotData = contentLayoutNotData;
        this.itemBtnDiaryRegisterNewWeight = itemBtnDiaryRegisterNewWeight;
        this.layoutLoading = layoutLoading;
        this.rvYourDiaryItems = rvYourDiaryItems;
        this.tvDiaryTitleLabel = tvDiaryTitleLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
