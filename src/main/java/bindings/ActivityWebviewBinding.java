/*
 * Wraps an already inflated web view screen, checking that the toolbar, progress bar and web view
 * are all under the root before building the binding. There is no inflate here, so the caller
 * inflates the layout and passes its root to bind.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binds the views of activity_webview: the toolbar, the loading bar and the web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final ProgressBar pbSync;
    public final WebView webview;

    public ActivityWebviewBinding(LinearLayout rootView, ToolbarComponent toolbarComponent, ProgressBar pbSync, WebView webview) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.pbSync = pbSync;
        this.webview = webview;
    }

    /**
     * Looks up in the order toolbar, pb_sync, webview; id keeps the id being looked up, so the
     * first null breaks out with it.
     */
    public static ActivityWebviewBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(view, id);
            if (toolbarComponent == null) {break missingId;}
            id = R.id.pb_sync;
            ProgressBar pbSync = ViewBindings.findChildViewById(view, id);
            if (pbSync == null) {break missingId;}
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(view, id);
            if (webview == null) {break missingId;}
            // The root is cast to LinearLayout, so a root of another type fails here with a
            // ClassCastException rather than the missing-view message.
            return new ActivityWebviewBinding((LinearLayout) view, toolbarComponent, pbSync, webview);
        }
        // Reached only by a break; the message carries the resource name of the id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
