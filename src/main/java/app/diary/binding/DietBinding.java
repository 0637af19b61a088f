/*
 * Holds the diet card's views: the generate button row, the included layouts for the data and
 * no-data states, a loading row and the diet text. Unlike DiaryBinding and ShopBinding, it looks
 * nothing up by id and gives no view a second name. Every field is set straight from the
 * constructor.
 */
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
    public final ComponentDietResponseBinding contentLayoutData;
    public final ComponentOptionCardBinding contentLayoutNotData;
    public final LinearLayout loadingView;
    public final TextView dietContent;

    /**
     * rootView and loadingView are both LinearLayouts, so a swap between them in the call would
     * still compile.
     */
    public DietBinding(LinearLayout rootView, ComponentButtonRowBinding btnDiaryGenerateDiet, ComponentDietResponseBinding contentLayoutData, ComponentOptionCardBinding contentLayoutNotData, LinearLayout loadingView, TextView dietContent) {
        this.rootView = rootView;
        this.btnDiaryGenerateDiet = btnDiaryGenerateDiet;
        this.contentLayoutData = contentLayoutData;
        this.contentLayoutNotData = contentLayoutNotData;
        this.loadingView = loadingView;
        this.dietContent = dietContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
