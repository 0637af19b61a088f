/*
 * Holds the training plan card's views: the auto-assign routine button row, the score-percentage
 * layout for the state with data, the option card for the state without data, and a loading row.
 * Every field comes straight from the constructor.
 */
package app.diary.binding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentButtonRowBinding;
import app.binding2.ComponentOptionCardBinding;
import app.binding2.ComponentScorePercentageBinding;

/**
 * Binding for {@code component_training_plan.xml}: the diary's training plan card.
 */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComponentButtonRowBinding btnAutoAssignRoutine;
    public final ComponentScorePercentageBinding contentLayoutData;
    public final ComponentOptionCardBinding contentLayoutNotData;
    public final LinearLayout loadingView;

    /**
     * rootView and loadingView share the LinearLayout type, so the compiler cannot catch a swap
     * between them in the call.
     */
    public HomeBinding(LinearLayout rootView, ComponentButtonRowBinding btnAutoAssignRoutine, ComponentScorePercentageBinding contentLayoutData, ComponentOptionCardBinding contentLayoutNotData, LinearLayout loadingView) {
        this.rootView = rootView;
        this.btnAutoAssignRoutine = btnAutoAssignRoutine;
        this.contentLayoutData = contentLayoutData;
        this.contentLayoutNotData = contentLayoutNotData;
        this.loadingView = loadingView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
