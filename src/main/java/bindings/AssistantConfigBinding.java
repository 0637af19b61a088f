/*
 * Holds the views of either settings screen in one type, with the variant field telling which set
 * is filled. inflate builds only variant 0 from fragment_assistant_config, while the account
 * deletion variant comes from whoever calls the public eight-argument constructor. Code reading
 * the binding should check variant before touching a screen-specific field, since the other
 * screen's fields are null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * One binding type for two settings screens; the constructor used sets the variant. Variant 0: the
 * assistant setting (fragment_assistant_config: toolbar and switch). Variant 1: account deletion
 * (fragment_delete_account: toolbar, texts, the delete button's layout and the loading frame).
 * Fields a variant does not have stay null.
 */
public final class AssistantConfigBinding implements ViewBinding {
    /**
     * 0 for the assistant screen, 1 for account deletion; set once by the constructor used and
     * final afterwards.
     */
    public final int variant;
    /**
     * Typed as View because the root is a LinearLayout in variant 0 and a CoordinatorLayout in
     * variant 1.
     */
    private final View rootView;
    /**
     * The one view field that both constructors fill.
     */
    public final ToolbarComponent toolbarComponent;
    public final SwitchCompat switchButton;
    public final Button btnDeleteAccount;
    public final FrameLayout frameLoading;
    public final LinearLayout layoutButtonDeleteAccount;
    public final ProgressBar progressBarLoading;
    public final TextView tvDeleteAccountMessage;
    public final TextView tvDeleteAccountTitle;

    private AssistantConfigBinding(LinearLayout rootView, ToolbarComponent toolbarComponent, SwitchCompat switchButton) {
        this.variant = 0;
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.switchButton = switchButton;
        this.btnDeleteAccount = null;
        this.frameLoading = null;
        this.layoutButtonDeleteAccount = null;
        this.progressBarLoading = null;
        this.tvDeleteAccountMessage = null;
        this.tvDeleteAccountTitle = null;
    }

    /**
     * Argument order differs from field order: the toolbar comes sixth, after the loading views,
     * so callers must pass it in that position.
     */
    public AssistantConfigBinding(CoordinatorLayout rootView, Button btnDeleteAccount, FrameLayout frameLoading,
            LinearLayout layoutButtonDeleteAccount, ProgressBar progressBarLoading, ToolbarComponent toolbarComponent,
            TextView tvDeleteAccountMessage, TextView tvDeleteAccountTitle) {
        this.variant = 1;
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.switchButton = null;
        this.btnDeleteAccount = btnDeleteAccount;
        this.frameLoading = frameLoading;
        this.layoutButtonDeleteAccount = layoutButtonDeleteAccount;
        this.progressBarLoading = progressBarLoading;
        this.tvDeleteAccountMessage = tvDeleteAccountMessage;
        this.tvDeleteAccountTitle = tvDeleteAccountTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AssistantConfigBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root where it belongs.
        View root = inflater.inflate(R.layout.fragment_assistant_config, null, false);
        // Passes the findViewById results straight to the constructor with no null check, so a
        // field is null if its id is not found; the root must be a LinearLayout.
        return new AssistantConfigBinding((LinearLayout) root, root.findViewById(R.id.toolbar_component),
                root.findViewById(R.id.switch_settings_assistant_config));
    }
}
