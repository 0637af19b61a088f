package app.diary.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentButtonRowBinding;
import app.binding2.ComponentDietResponseBinding;
import app.binding2.ComponentOptionCardBinding;

/**
 * Binding for {@code component_diet_today.xml}: the diary's diet of the day card.
 */
public final class DietBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComponentButtonRowBinding btnDiaryGenerateDiet;
    public final ComponentDietResponseBinding contentLayout;
    public final ComponentOptionCardBinding contentLayoutNotData;
    public final LinearLayout layoutLoading;
    public final TextView tvDiaryHelpAHealthyLife;

    public DietBinding(LinearLayout rootView, ComponentButtonRowBinding btnDiaryGenerateDiet, ComponentDietResponseBinding contentLayout, ComponentOptionCardBinding contentLayoutNotData, LinearLayout layoutLoading, TextView tvDiaryHelpAHealthyLife) {
        this.rootView = rootView;
        this.btnDiaryGenerateDiet = btnDiaryGenerateDiet;
        this.contentLayout = contentLayout;
        this.contentLayoutNotData = contentLayoutNotData;
        this.layoutLoading = layoutLoading;
        this.tvDiaryHelpAHealthyLife = tvDiaryHelpAHealthyLife;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
