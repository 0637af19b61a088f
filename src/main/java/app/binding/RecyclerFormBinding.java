package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds views that are already resolved. There is no bind here, so whoever builds it must supply
 * the views.
 */
public final class RecyclerFormBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final Button button;
    public final TextInputEditText inputText;
    public final RecyclerView recyclerList;

    public RecyclerFormBinding(
        RelativeLayout rootView,
        Button button, TextInputEditText inputText, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.button = button;
        this.inputText = inputText;
        this.recyclerList = recyclerList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
