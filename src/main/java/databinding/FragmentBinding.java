package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding for {@code fragment_my_centers.xml}, the center picker (DrabeTraFragment), under the
 * short member names its caller uses: b the confirm button, c the loading block, d the content.
 */
public final class FragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The confirm button. */
    public final Button b;
    /** The loading block. */
    public final Loading c;
    /** The content. */
    public final Content d;

    /** The loading block: b is its frame with the progress bar. */
    public static final class Loading {
        public final FrameLayout b;

        Loading(FrameLayout b) {
            this.b = b;
        }
    }

    /**
     * The content: b the search field, c the search block, e the list block, f the header, g the
     * centers list, h the description above it.
     */
    public static final class Content {
        public final EditText b;
        public final LinearLayout c;
        public final LinearLayout e;
        public final HeaderAssistant f;
        public final RecyclerView g;
        public final TextView h;

        Content(EditText b, LinearLayout c, LinearLayout e, HeaderAssistant f, RecyclerView g, TextView h) {
            this.b = b;
            this.c = c;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
        }
    }

    private FragmentBinding(ConstraintLayout rootView, Button b, Loading c, Content d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The root view. */
    public View b() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_confirm_center;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            id = R.id.et_search_center;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) break missingId;
            id = R.id.layout_search_center;
            LinearLayout searchBlock = ViewBindings.findChildViewById(rootView, id);
            if (searchBlock == null) break missingId;
            id = R.id.layout_centers_list;
            LinearLayout listBlock = ViewBindings.findChildViewById(rootView, id);
            if (listBlock == null) break missingId;
            id = R.id.header_my_centers;
            HeaderAssistant header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.rv_my_centers;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;
            id = R.id.tv_my_centers_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            return new FragmentBinding((ConstraintLayout) rootView, confirm, new Loading(loading),
                    new Content(search, searchBlock, listBlock, header, list, description));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
