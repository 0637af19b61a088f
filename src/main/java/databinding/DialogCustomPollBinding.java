/*
 * Inflates the custom poll dialog without a parent and keeps its list. inflate is the only way to
 * get an instance, so the root carries no layout parameters from a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code dialog_custom_poll.xml}: the custom poll dialog's list.
 */
public final class DialogCustomPollBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerCustomPoll;

    private DialogCustomPollBinding(FrameLayout rootView, RecyclerView recyclerCustomPoll) {
        this.rootView = rootView;
        this.recyclerCustomPoll = recyclerCustomPoll;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCustomPollBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_custom_poll, null, false);
        // The list is the only required view. If it is absent, the exception names its resource
        // before the root is cast and wrapped.
        RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler_custom_poll);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_custom_poll)));
        }
        return new DialogCustomPollBinding((FrameLayout) root, recycler);
    }
}
