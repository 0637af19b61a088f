package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;

/**
 * Two layouts share these fields; variant 0 uses a ConstraintLayout root and variant 1 a
 * CoordinatorLayout root.
 */
public final class CalendarScreenBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup root;
    public final View weekSelector;
    /**
     * Typed as Object because variant 1 stores the diet summary's binding here, which is not a View.
     */
    public final Object guidedContent;
    public final FrameLayout frameView;
    public final ViewGroup selectorContainer;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final View toolbarView;

    public CalendarScreenBinding(ConstraintLayout root, Group weekSelector, Guideline guidedContent, HeaderAssistant frameView, SearchComponent selectorContainer, TabLayout tabLayout, TextView titleText, TextView toolbarView) {
        this.variant = 0;
        this.root = root;
        this.weekSelector = weekSelector;
        this.guidedContent = guidedContent;
        // In variant 0 frameView holds a HeaderAssistant, so this field compiles only if
        // HeaderAssistant is a FrameLayout.
        this.frameView = frameView;
        this.selectorContainer = selectorContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbarView = toolbarView;
    }

    /**
     * The toolbar and title parameters come in the opposite order to the variant 0 constructor.
     */
    public CalendarScreenBinding(CoordinatorLayout root, CalendarWeekSelector weekSelector, Object guidedContent, FrameLayout frameView, RecyclerView selectorContainer, TabLayout tabLayout, ToolbarComponent toolbarView, TextView titleText) {
        this.variant = 1;
        this.root = root;
        this.weekSelector = weekSelector;
        this.guidedContent = guidedContent;
        this.frameView = frameView;
        this.selectorContainer = selectorContainer;
        this.tabLayout = tabLayout;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // Variant comes from the constructor used, so the cast always matches the root passed in.
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }
}
