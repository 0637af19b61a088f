/*
 * Holds the change-language screen's views, which are found elsewhere and handed in through the
 * public constructor; nothing here inflates or looks views up. The two getters expose the save
 * button and the list under the names the screen uses. getRoot returns the coordinator layout
 * typed as a plain View.
 */
package sessions;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Views of fragment_change_language.xml, the change-language settings screen. ChangeLanguageFragment looks
 * them up itself (variant 2); app.callbacks.FragmentCallbackHandler (kind 4) fills the list.
 */
public final class FragmentSessionsTrainingBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarlayout;
    public final Button submitButton;
    public final LinearLayout buttonLayout;
    public final RecyclerView recyclerView;
    public final ToolbarComponent toolbarComponent;
    /**
     * variant is stored exactly as given, and no method in this class reads it.
     */
    public final int variant;

    public FragmentSessionsTrainingBinding(CoordinatorLayout rootView, AppBarLayout appbarlayout, Button submitButton,
                                           LinearLayout buttonLayout, RecyclerView recyclerView,
                                           ToolbarComponent toolbarComponent, int variant) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.submitButton = submitButton;
        this.buttonLayout = buttonLayout;
        this.recyclerView = recyclerView;
        this.toolbarComponent = toolbarComponent;
        this.variant = variant;
    }

    /** The save button, as the screen reads it. */
    public Button getBtnSettingsChangeLanguageSave() {
        return submitButton;
    }

    /** The language list, as the screen reads it. */
    public RecyclerView getRecyclerLanguage() {
        return recyclerView;
    }

    @Override
    public View getRoot() {
        // Callers receive the root as View, so any CoordinatorLayout-specific call needs a cast.
        return rootView;
    }
}
