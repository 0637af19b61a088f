package formbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of the questionnaire form's content (content_questionnaire_fragment in
 * fragment_questionnaire): the toolbar, the form's name and description, the page header with its
 * tab dots, the page pager and the loading frame. QuestionnaireFragment builds it; the dispatchers
 * and the page callback read it under the shorter names below.
 */
public final class FormPagerBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ViewPager2 formViewPager;
    public final ConstraintLayout frameContent;
    public final FrameLayout frameLoading;
    public final TabLayout tabDots;
    public final ProgressBar progressBarLoading;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvDescriptionForm;
    public final TextView tvDescriptionPageForm;
    public final TextView tvNameForm;
    public final TextView tvNamePageForm;
    // The same views under the names the listeners and the page callback use
    public final ViewPager2 viewPager;
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final TabLayout tabs;
    public final TextView textPageName;
    public final TextView textPageDescription;

    public FormPagerBinding(CoordinatorLayout rootView, ViewPager2 formViewPager, ConstraintLayout frameContent,
                            FrameLayout frameLoading, TabLayout tabDots, ProgressBar progressBarLoading,
                            ToolbarComponent toolbarComponent, TextView tvDescriptionForm,
                            TextView tvDescriptionPageForm, TextView tvNameForm, TextView tvNamePageForm) {
        this.rootView = rootView;
        this.formViewPager = formViewPager;
        this.frameContent = frameContent;
        this.frameLoading = frameLoading;
        this.tabDots = tabDots;
        this.progressBarLoading = progressBarLoading;
        this.toolbarComponent = toolbarComponent;
        this.tvDescriptionForm = tvDescriptionForm;
        this.tvDescriptionPageForm = tvDescriptionPageForm;
        this.tvNameForm = tvNameForm;
        this.tvNamePageForm = tvNamePageForm;
        this.viewPager = formViewPager;
        this.frameLayout = frameLoading;
        this.constraintLayout = frameContent;
        this.tabs = tabDots;
        this.textPageName = tvNamePageForm;
        this.textPageDescription = tvDescriptionPageForm;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
