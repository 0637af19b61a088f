/*
 * Inflates the induction form layout and collects its toolbar, header, form content, page pager,
 * create and cancel buttons and loading overlay into one object. Its entry point, inflate, does
 * the inflation and the lookups together. Each child is found by id in a fixed order, and the
 * header's subtree is wrapped in its own HeaderImageTextBinding. The first id not found ends in a
 * NullPointerException naming it. submitButton and btnCreateAssistant refer to the same Button.
 */
package formbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.binding2.HeaderImageTextBinding;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code fragment_induction_form.xml}: the induction survey, its pages in a pager,
 * the create-assistant (submit) and cancel buttons, and the loading overlay shown while it loads
 * or is sent.
 */
public final class InductionFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ToolbarComponent toolbarComponent;
    /**
     * A nested binding built from the header_induction subtree rather than a view.
     */
    public final HeaderImageTextBinding headerInduction;
    public final LinearLayout formContent;
    public final ViewPager2 formViewpager;
    public final Button btnCreateAssistant;
    public final Button btnCancel;
    /** The submit button, enabled once the survey is answered: the create-assistant button. */
    public final Button submitButton;
    public final FrameLayout loadingOverlay;

    private InductionFormBinding(ConstraintLayout rootView, ToolbarComponent toolbarComponent,
            HeaderImageTextBinding headerInduction, LinearLayout formContent, ViewPager2 formViewpager,
            Button btnCreateAssistant, Button btnCancel, FrameLayout loadingOverlay) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.headerInduction = headerInduction;
        this.formContent = formContent;
        this.formViewpager = formViewpager;
        this.btnCreateAssistant = btnCreateAssistant;
        this.btnCancel = btnCancel;
        this.submitButton = btnCreateAssistant;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InductionFormBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and never attached, so the caller places getRoot
        // itself. The root's XML layout parameters are not applied.
        View root = inflater.inflate(R.layout.fragment_induction_form, null, false);
        int id;
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.header_induction;
            // The header is fetched as a plain View and only turned into its binding after every
            // other lookup has passed.
            View header = ViewBindings.findChildViewById(root, id);
            if (header == null) break missingId;
            id = R.id.layout_form_content;
            LinearLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) break missingId;
            id = R.id.form_viewpager;
            ViewPager2 pager = ViewBindings.findChildViewById(root, id);
            if (pager == null) break missingId;
            id = R.id.btn_create_assistant;
            Button create = ViewBindings.findChildViewById(root, id);
            if (create == null) break missingId;
            id = R.id.btn_cancel_assistant;
            Button cancel = ViewBindings.findChildViewById(root, id);
            if (cancel == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) break missingId;
            // The cast requires the layout root to be a ConstraintLayout.
            // HeaderImageTextBinding.bind runs only here, after all seven lookups have succeeded.
            return new InductionFormBinding((ConstraintLayout) root, toolbar, HeaderImageTextBinding.bind(header),
                    content, pager, create, cancel, loading);
        }
        // id still holds the value assigned just before the break, which is the first lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
