/*
 * Holds the assistant card's views: the root, the included data layout, a placeholder and a
 * loading row. getRoot returns the root layout.
 */
package app.diary.binding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentDietResponseBinding;

/**
 * Binding for {@code component_your_assistant.xml}: the diary's assistant card.
 */
public final class AssistantBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComponentDietResponseBinding contentLayoutData;
    public final LinearLayout placeholderView;
    public final LinearLayout loadingView;

    /**
     * Takes views that were already found. Nothing here inflates them or checks them for null.
     */
    public AssistantBinding(LinearLayout rootView, ComponentDietResponseBinding contentLayoutData, LinearLayout placeholderView, LinearLayout loadingView) {
        this.rootView = rootView;
        this.contentLayoutData = contentLayoutData;
        this.placeholderView = placeholderView;
        this.loadingView = loadingView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
