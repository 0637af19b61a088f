/*
 * Holds the views of the load percentage picker dialog: a title, the list of percentages and the
 * cancel and save texts. It has no inflate or bind of its own, so every view is supplied through
 * the public constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the load percentage picker (dialog_percent_load_picker); PercentLoadDialog looks its
 * views up and builds it.
 */
public final class FragmentBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it as View.
     */
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSave;
    public final LinearLayout linearLayout2;
    public final RecyclerView listPercentLoad;
    public final TextView tvDialogTimeDurationTitle;

    /**
     * Stores each argument as given, with no null checks.
     */
    public FragmentBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSave,
                           LinearLayout linearLayout2, RecyclerView listPercentLoad,
                           TextView tvDialogTimeDurationTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.linearLayout2 = linearLayout2;
        this.listPercentLoad = listPercentLoad;
        this.tvDialogTimeDurationTitle = tvDialogTimeDurationTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
