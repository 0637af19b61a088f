package app.diary.binding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentDietResponseBinding;

/**
 * Binding for {@code component_your_assistant.xml}: the diary's assistant card.
 */
public final class AssistantBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComponentDietResponseBinding contentLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout layoutLoading;

    public AssistantBinding(LinearLayout rootView, ComponentDietResponseBinding contentLayout, LinearLayout linearLayout, LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
