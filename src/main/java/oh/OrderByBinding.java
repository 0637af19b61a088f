/*
 * Binds the diet terms layout. inflate builds the view tree with no parent and passes it to bind,
 * which finds seven views by id in a fixed order and builds the binding through its private
 * constructor. The first id that finds nothing stops the lookups and throws a NullPointerException
 * naming that id's resource. The root is kept private and is reached only through getRoot.
 */
package oh;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_diet_lopd (DietLOPDFragment; CallbackDispatcher case 11 shows its loading
 * frame): the diet's data-protection terms with accept and cancel buttons.
 */
public final class OrderByBinding implements ViewBinding {

    /**
     * Private, unlike the other fields; getRoot is the only way to get it from outside the class.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Held as a field separate from the progress bar below, so callers can reach either one.
     */
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final HeaderDoubleText headerComponent;
    @NonNull
    public final TextView tvDietLopdText;
    @NonNull
    public final Button btnDietLopdAccept;
    @NonNull
    public final Button btnDietLopdCancel;

    /**
     * Private, so instances come only from bind, which has found every view first.
     */
    private OrderByBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLoading,
            @NonNull ProgressBar progressBarLoading, @NonNull ToolbarComponent toolbarComponent,
            @NonNull HeaderDoubleText headerComponent, @NonNull TextView tvDietLopdText,
            @NonNull Button btnDietLopdAccept, @NonNull Button btnDietLopdCancel) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.progressBarLoading = progressBarLoading;
        this.toolbarComponent = toolbarComponent;
        this.headerComponent = headerComponent;
        this.tvDietLopdText = tvDietLopdText;
        this.btnDietLopdAccept = btnDietLopdAccept;
        this.btnDietLopdCancel = btnDietLopdCancel;
    }

    @NonNull
    public static OrderByBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root is not attached and takes no layout params from
        // a parent until a caller adds it to one.
        return bind(inflater.inflate(R.layout.fragment_diet_lopd, null, false));
    }

    @NonNull
    public static OrderByBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and breaks out, id names
        // that view. The order is loading frame, progress bar, toolbar, header, text, accept,
        // cancel.
        missingId: {
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) break missingId;
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarComponent == null) break missingId;
            id = R.id.header_component;
            HeaderDoubleText headerComponent = ViewBindings.findChildViewById(rootView, id);
            if (headerComponent == null) break missingId;
            id = R.id.tv_diet_lopd_text;
            TextView tvDietLopdText = ViewBindings.findChildViewById(rootView, id);
            if (tvDietLopdText == null) break missingId;
            id = R.id.btn_diet_lopd_accept;
            Button btnDietLopdAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnDietLopdAccept == null) break missingId;
            id = R.id.btn_diet_lopd_cancel;
            Button btnDietLopdCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDietLopdCancel == null) break missingId;
            // The cast needs the layout's root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new OrderByBinding((FrameLayout) rootView, frameLoading, progressBarLoading, toolbarComponent,
                    headerComponent, tvDietLopdText, btnDietLopdAccept, btnDietLopdCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
