/*
 * Gives the weight details fragment typed handles on its header, title, fat and muscle bars,
 * description, list and save button. inflate creates the layout without a parent and passes its
 * root to bind. bind looks the seven views up in a fixed order and either returns a binding
 * holding all of them or throws naming the first one absent, so a returned binding never holds a
 * null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding of the weight details screen (fragment_weight_details): the header, the weight with its
 * muscle and fat bars, the detail list and the save button.
 */
public final class FragmentWeightDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderAssistant headerAssistant;
    public final TextView tvTitle;
    /**
     * greaseBar is bound to pb_weight_details_grease and muscleBar to pb_weight_details_muscle;
     * keep the two constructor arguments in the same order as these fields.
     */
    public final ProgressBar greaseBar;
    public final ProgressBar muscleBar;
    public final TextView tvDescription;
    public final RecyclerView recycler;
    public final Button btnSave;

    private FragmentWeightDetailsBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TextView tvTitle,
                                         ProgressBar greaseBar, ProgressBar muscleBar, TextView tvDescription,
                                         RecyclerView recycler, Button btnSave) {
        this.rootView = rootView;
        this.headerAssistant = headerAssistant;
        this.tvTitle = tvTitle;
        this.greaseBar = greaseBar;
        this.muscleBar = muscleBar;
        this.tvDescription = tvDescription;
        this.recycler = recycler;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWeightDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_weight_details, null, false));
    }

    public static FragmentWeightDetailsBinding bind(View root) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below while id still
        // holds the id just searched for.
        missingId: {
            id = R.id.header_assistant_weight_details;
            HeaderAssistant header = ViewBindings.findChildViewById(root, id);
            if (header == null) break missingId;
            id = R.id.tv_weight_details_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.pb_weight_details_grease;
            ProgressBar grease = ViewBindings.findChildViewById(root, id);
            if (grease == null) break missingId;
            id = R.id.pb_weight_details_muscle;
            ProgressBar muscle = ViewBindings.findChildViewById(root, id);
            if (muscle == null) break missingId;
            id = R.id.tv_weight_details_description;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description == null) break missingId;
            id = R.id.rv_weight_details;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler == null) break missingId;
            id = R.id.btn_weight_details_save;
            Button save = ViewBindings.findChildViewById(root, id);
            if (save == null) break missingId;
            // Casting the root requires the layout's top element to be a LinearLayout; any other
            // root type fails here with ClassCastException.
            return new FragmentWeightDetailsBinding((LinearLayout) root, header, title, grease, muscle, description,
                    recycler, save);
        }
        // Example: if only pb_weight_details_muscle is absent, the checks for the header, title
        // and grease bar pass, the fourth check breaks, and the message ends with that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
