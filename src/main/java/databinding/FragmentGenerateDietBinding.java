/*
 * Holds typed references to every view of the fragment_generate_diet layout, so callers read and
 * fill the form without their own ID lookups. Both inflate variants end in bind, which checks
 * nineteen child IDs in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it. Otherwise the private constructor stores the root and the
 * nineteen views in final fields, so a binding always refers to the same view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_generate_diet (GenerateDietFragment, its DateSetListener and CallbackDispatcher
 * case 12): the member's data and choices from which a diet is generated.
 */
public final class FragmentGenerateDietBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to FrameLayout, so a layout whose top element
     * is another type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final HeaderDoubleText headerComponent;
    @NonNull
    public final AutoCompleteTextView tvDietGenerateSpinnerGender;
    /**
     * Each TextInputLayout field is found by its own ID, separately from the TextInputEditText
     * fields; bind does not check that an edit text sits inside a given layout.
     */
    @NonNull
    public final TextInputLayout etDietGenerateDateLayout;
    @NonNull
    public final TextInputEditText etDietGenerateDateInformation;
    @NonNull
    public final TextInputLayout etDietGenerateWeightLayout;
    @NonNull
    public final TextInputEditText etDietGenerateWeight;
    @NonNull
    public final TextInputLayout etDietGenerateHeightLayoutInternacional;
    @NonNull
    public final TextInputEditText etDietGenerateHeightInternacionalInformation;
    /**
     * A separate required view from the feet and inches fields, which bind finds by their own IDs
     * wherever they sit below the root.
     */
    @NonNull
    public final LinearLayout lyDietGenerateImperialHeight;
    @NonNull
    public final TextInputLayout etDietGenerateHeightLayoutFeet;
    @NonNull
    public final TextInputEditText etDietGenerateHeightFeetInformation;
    /**
     * Only the feet entry has a TextInputLayout field; the inches edit text is bound directly,
     * with no layout field of its own.
     */
    @NonNull
    public final TextInputEditText etDietGenerateHeightInchesInformation;
    /**
     * Three AutoCompleteTextView fields share a type, as do the four TextInputLayout and the four
     * TextInputEditText fields, so only argument order keeps them apart in the constructor.
     */
    @NonNull
    public final AutoCompleteTextView spinnerActivityLevel;
    @NonNull
    public final AutoCompleteTextView spinnerObjective;
    @NonNull
    public final AutoCompleteTextView spinnerWhenTraining;
    @NonNull
    public final Button btnDietGenerateDiet;
    @NonNull
    public final Button btnDietGenerateCancel;

    /**
     * Parameters mirror the field order and bind passes the views in this same order; because many
     * share a type, swapping two of them compiles but binds each field to the other's view.
     */
    private FragmentGenerateDietBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLoading,
            @NonNull ToolbarComponent toolbarComponent,
            @NonNull HeaderDoubleText headerComponent,
            @NonNull AutoCompleteTextView tvDietGenerateSpinnerGender,
            @NonNull TextInputLayout etDietGenerateDateLayout,
            @NonNull TextInputEditText etDietGenerateDateInformation,
            @NonNull TextInputLayout etDietGenerateWeightLayout,
            @NonNull TextInputEditText etDietGenerateWeight,
            @NonNull TextInputLayout etDietGenerateHeightLayoutInternacional,
            @NonNull TextInputEditText etDietGenerateHeightInternacionalInformation,
            @NonNull LinearLayout lyDietGenerateImperialHeight,
            @NonNull TextInputLayout etDietGenerateHeightLayoutFeet,
            @NonNull TextInputEditText etDietGenerateHeightFeetInformation,
            @NonNull TextInputEditText etDietGenerateHeightInchesInformation,
            @NonNull AutoCompleteTextView spinnerActivityLevel,
            @NonNull AutoCompleteTextView spinnerObjective,
            @NonNull AutoCompleteTextView spinnerWhenTraining,
            @NonNull Button btnDietGenerateDiet,
            @NonNull Button btnDietGenerateCancel) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.toolbarComponent = toolbarComponent;
        this.headerComponent = headerComponent;
        this.tvDietGenerateSpinnerGender = tvDietGenerateSpinnerGender;
        this.etDietGenerateDateLayout = etDietGenerateDateLayout;
        this.etDietGenerateDateInformation = etDietGenerateDateInformation;
        this.etDietGenerateWeightLayout = etDietGenerateWeightLayout;
        this.etDietGenerateWeight = etDietGenerateWeight;
        this.etDietGenerateHeightLayoutInternacional = etDietGenerateHeightLayoutInternacional;
        this.etDietGenerateHeightInternacionalInformation = etDietGenerateHeightInternacionalInformation;
        this.lyDietGenerateImperialHeight = lyDietGenerateImperialHeight;
        this.etDietGenerateHeightLayoutFeet = etDietGenerateHeightLayoutFeet;
        this.etDietGenerateHeightFeetInformation = etDietGenerateHeightFeetInformation;
        this.etDietGenerateHeightInchesInformation = etDietGenerateHeightInchesInformation;
        this.spinnerActivityLevel = spinnerActivityLevel;
        this.spinnerObjective = spinnerObjective;
        this.spinnerWhenTraining = spinnerWhenTraining;
        this.btnDietGenerateDiet = btnDietGenerateDiet;
        this.btnDietGenerateCancel = btnDietGenerateCancel;
    }

    @NonNull
    public static FragmentGenerateDietBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and skips the attach step, so the result matches
        // inflate(inflater, null, false) and the root's layout_ attributes are ignored.
        return bind(inflater.inflate(R.layout.fragment_generate_diet, null, false));
    }

    @NonNull
    public static FragmentGenerateDietBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added by addView afterwards, so the binding wraps
        // the layout's own root; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_generate_diet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateDietBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so the code after the block can name whichever
        // view was missing.
        int id;
        missingId: {
            // Lookups run in the constructor's parameter order and the first absent ID ends the
            // block, so a layout missing both frame_loading and btn_diet_generate_cancel reports
            // only frame_loading.
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarComponent == null) break missingId;
            id = R.id.header_component;
            HeaderDoubleText headerComponent = ViewBindings.findChildViewById(rootView, id);
            if (headerComponent == null) break missingId;
            id = R.id.tv_diet_generate_spinner_gender;
            // findChildViewById is generic, so its result is cast to AutoCompleteTextView at this
            // assignment; a view of another class under this ID throws ClassCastException rather
            // than reaching the missing-view message.
            AutoCompleteTextView tvDietGenerateSpinnerGender = ViewBindings.findChildViewById(rootView, id);
            if (tvDietGenerateSpinnerGender == null) break missingId;
            id = R.id.et_diet_generate_date_layout;
            TextInputLayout etDietGenerateDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateDateLayout == null) break missingId;
            id = R.id.et_diet_generate_date_information;
            TextInputEditText etDietGenerateDateInformation = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateDateInformation == null) break missingId;
            id = R.id.et_diet_generate_weight_layout;
            TextInputLayout etDietGenerateWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateWeightLayout == null) break missingId;
            id = R.id.et_diet_generate_weight;
            TextInputEditText etDietGenerateWeight = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateWeight == null) break missingId;
            id = R.id.et_diet_generate_height_layout_internacional;
            TextInputLayout etDietGenerateHeightLayoutInternacional = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateHeightLayoutInternacional == null) break missingId;
            id = R.id.et_diet_generate_height_internacional_information;
            TextInputEditText etDietGenerateHeightInternacionalInformation = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateHeightInternacionalInformation == null) break missingId;
            id = R.id.ly_diet_generate_imperial_height;
            LinearLayout lyDietGenerateImperialHeight = ViewBindings.findChildViewById(rootView, id);
            if (lyDietGenerateImperialHeight == null) break missingId;
            id = R.id.et_diet_generate_height_layout_feet;
            TextInputLayout etDietGenerateHeightLayoutFeet = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateHeightLayoutFeet == null) break missingId;
            id = R.id.et_diet_generate_height_feet_information;
            TextInputEditText etDietGenerateHeightFeetInformation = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateHeightFeetInformation == null) break missingId;
            id = R.id.et_diet_generate_height_inches_information;
            TextInputEditText etDietGenerateHeightInchesInformation = ViewBindings.findChildViewById(rootView, id);
            if (etDietGenerateHeightInchesInformation == null) break missingId;
            id = R.id.spinner_activity_level;
            AutoCompleteTextView spinnerActivityLevel = ViewBindings.findChildViewById(rootView, id);
            if (spinnerActivityLevel == null) break missingId;
            id = R.id.spinner_objective;
            AutoCompleteTextView spinnerObjective = ViewBindings.findChildViewById(rootView, id);
            if (spinnerObjective == null) break missingId;
            id = R.id.spinner_when_training;
            AutoCompleteTextView spinnerWhenTraining = ViewBindings.findChildViewById(rootView, id);
            if (spinnerWhenTraining == null) break missingId;
            id = R.id.btn_diet_generate_diet;
            Button btnDietGenerateDiet = ViewBindings.findChildViewById(rootView, id);
            if (btnDietGenerateDiet == null) break missingId;
            id = R.id.btn_diet_generate_cancel;
            Button btnDietGenerateCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDietGenerateCancel == null) break missingId;
            // Reached only when all nineteen lookups returned a view.
            return new FragmentGenerateDietBinding((FrameLayout) rootView, frameLoading, toolbarComponent, headerComponent, tvDietGenerateSpinnerGender, etDietGenerateDateLayout, etDietGenerateDateInformation, etDietGenerateWeightLayout, etDietGenerateWeight, etDietGenerateHeightLayoutInternacional, etDietGenerateHeightInternacionalInformation, lyDietGenerateImperialHeight, etDietGenerateHeightLayoutFeet, etDietGenerateHeightFeetInformation, etDietGenerateHeightInchesInformation, spinnerActivityLevel, spinnerObjective, spinnerWhenTraining, btnDietGenerateDiet, btnDietGenerateCancel);
        }
        // getResourceName runs only on failure and yields the package:type/entry form, e.g.
        // package:id/spinner_objective; Java keeps labels and variables in separate namespaces, so
        // this local does not clash with the block label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, so callers get the FrameLayout without
        // casting.
        return rootView;
    }
}
