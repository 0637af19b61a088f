/*
 * Resolves the children of a terms screen rooted in a CoordinatorLayout and keeps six of them: the
 * root, the header, two switches, the toolbar and the general message text. bind checks nine IDs
 * in a fixed order inside a labeled block and throws NullPointerException naming the first one
 * that is absent. getRoot returns the stored root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding for the login terms and conditions screen. */
public final class LoginTermsBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot.
     */
    public final CoordinatorLayout rootView;
    public final HeaderDoubleText headerComponent;
    public final SwitchCompat switchTermsGeneral;
    public final SwitchCompat switchTermsPushEmail;
    public final ToolbarComponent toolbar;
    public final AppCompatTextView generalMessageView;

    /**
     * Stores the views without checks; bind is the path that verifies them first.
     */
    public LoginTermsBinding(
        CoordinatorLayout rootView,
        HeaderDoubleText headerComponent,
        SwitchCompat switchTermsGeneral,
        SwitchCompat switchTermsPushEmail,
        ToolbarComponent toolbar,
        AppCompatTextView generalMessageView) {
        this.rootView = rootView;
        this.headerComponent = headerComponent;
        this.switchTermsGeneral = switchTermsGeneral;
        this.switchTermsPushEmail = switchTermsPushEmail;
        this.toolbar = toolbar;
        this.generalMessageView = generalMessageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LoginTermsBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id at the view that was not found and
        // later IDs are never tried.
        missingId: {
            // The app bar is required but not stored in the binding.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.header_component;
            HeaderDoubleText headerComponent = ViewBindings.findChildViewById(rootView, id);
            if (headerComponent == null) {
                break missingId;
            }
            id = R.id.switch_login_terms_conditions_general;
            SwitchCompat switchTermsGeneral = ViewBindings.findChildViewById(rootView, id);
            if (switchTermsGeneral == null) {
                break missingId;
            }
            id = R.id.switch_login_terms_conditions_push_email;
            SwitchCompat switchTermsPushEmail = ViewBindings.findChildViewById(rootView, id);
            if (switchTermsPushEmail == null) {
                break missingId;
            }
            id = R.id.toolbarComponent;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_login_text_terms_conditions_general_message;
            AppCompatTextView generalMessageView = ViewBindings.findChildViewById(rootView, id);
            if (generalMessageView == null) {
                break missingId;
            }
            // This title and both push/email texts are also required, yet only checked and not
            // kept; of the four text views, only generalMessageView is stored.
            id = R.id.tv_login_text_terms_conditions_general_title;
            AppCompatTextView textTermsGeneralTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTermsGeneralTitle == null) {
                break missingId;
            }
            id = R.id.tv_login_text_terms_conditions_push_email_message;
            AppCompatTextView textTermsPushEmailMessage = ViewBindings.findChildViewById(rootView, id);
            if (textTermsPushEmailMessage == null) {
                break missingId;
            }
            id = R.id.tv_login_text_terms_conditions_push_email_title;
            AppCompatTextView textTermsPushEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTermsPushEmailTitle == null) {
                break missingId;
            }
            // rootView must be a CoordinatorLayout or the cast throws ClassCastException.
            return new LoginTermsBinding((CoordinatorLayout) rootView, headerComponent,
                switchTermsGeneral, switchTermsPushEmail, toolbar, generalMessageView);
        }
        // Reached only by break; the message gives the full resource name for the missing ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
