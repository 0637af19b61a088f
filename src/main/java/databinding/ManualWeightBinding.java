/*
 * Collects the twenty-one child views of the manual weight form into final fields, so the fragment
 * reads and fills them without lookups of its own. inflate creates the layout with no parent and
 * hands the root to bind. bind searches for the views in declaration order and builds the binding
 * only when every one is found. Otherwise it throws naming the first id it could not find, so a
 * returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of the manual weight form (fragment_manual_weight): date, height (metric or feet and inches), weight,
 * BMI, fat percentage and muscle mass, the save button and the loading overlay.
 */
public final class ManualWeightBinding implements ViewBinding {
    /**
     * The root is cast to FrameLayout in bind, so the layout's top element must be one;
     * loadingFrame is a separate frame found by its own id.
     */
    private final FrameLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final TextInputLayout dateLayout;
    public final TextInputEditText dateEdit;
    /**
     * Height has two sets of views: the feet and inches pairs together with the LinearLayout
     * imperialHeightLayout, and one pair for the metric value. All of them are bound every time;
     * which set is shown is not decided here.
     */
    public final LinearLayout imperialHeightLayout;
    public final TextInputLayout feetLayout;
    public final TextInputEditText etHealthHeightFeetInformation;
    public final TextInputLayout inchesLayout;
    public final TextInputEditText etHealthHeightInchesInformation;
    public final TextInputLayout internationalHeightLayout;
    public final TextInputEditText etHeightInternacionalInformation;
    /**
     * Each TextInputLayout field is paired with the TextInputEditText declared after it. Keep the
     * pairs adjacent when adding a measurement so the constructor and bind stay in the same order.
     */
    public final TextInputLayout weightLayout;
    public final TextInputEditText etHealthWeightInformation;
    public final TextInputLayout imcLayout;
    public final TextInputEditText etHealthImcInformation;
    public final TextInputLayout greaseLayout;
    public final TextInputEditText etHealthPercentageGreaseInformation;
    public final TextInputLayout muscleLayout;
    public final TextInputEditText etHealthMuscleMassInformation;
    public final TextView requiredFieldsText;
    public final Button saveButton;
    public final FrameLayout loadingFrame;

    /**
     * Private, so the only way to get an instance is bind, which makes sure every argument is
     * non-null; the twenty-two parameters map one to one onto the fields in declaration order.
     */
    private ManualWeightBinding(FrameLayout rootView, ToolbarComponent toolbarComponent, TextInputLayout dateLayout, TextInputEditText dateEdit, LinearLayout imperialHeightLayout, TextInputLayout feetLayout, TextInputEditText etHealthHeightFeetInformation, TextInputLayout inchesLayout, TextInputEditText etHealthHeightInchesInformation, TextInputLayout internationalHeightLayout, TextInputEditText etHeightInternacionalInformation, TextInputLayout weightLayout, TextInputEditText etHealthWeightInformation, TextInputLayout imcLayout, TextInputEditText etHealthImcInformation, TextInputLayout greaseLayout, TextInputEditText etHealthPercentageGreaseInformation, TextInputLayout muscleLayout, TextInputEditText etHealthMuscleMassInformation, TextView requiredFieldsText, Button saveButton, FrameLayout loadingFrame) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.dateLayout = dateLayout;
        this.dateEdit = dateEdit;
        this.imperialHeightLayout = imperialHeightLayout;
        this.feetLayout = feetLayout;
        this.etHealthHeightFeetInformation = etHealthHeightFeetInformation;
        this.inchesLayout = inchesLayout;
        this.etHealthHeightInchesInformation = etHealthHeightInchesInformation;
        this.internationalHeightLayout = internationalHeightLayout;
        this.etHeightInternacionalInformation = etHeightInternacionalInformation;
        this.weightLayout = weightLayout;
        this.etHealthWeightInformation = etHealthWeightInformation;
        this.imcLayout = imcLayout;
        this.etHealthImcInformation = etHealthImcInformation;
        this.greaseLayout = greaseLayout;
        this.etHealthPercentageGreaseInformation = etHealthPercentageGreaseInformation;
        this.muscleLayout = muscleLayout;
        this.etHealthMuscleMassInformation = etHealthMuscleMassInformation;
        this.requiredFieldsText = requiredFieldsText;
        this.saveButton = saveButton;
        this.loadingFrame = loadingFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams until the fragment
     * attaches it.
     */
    public static ManualWeightBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_manual_weight, null, false));
    }

    public static ManualWeightBinding bind(View root) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the id that failed and
        // the throw below can name it.
        missingId: {
            id = R.id.toolbar_component_manual_weight;
            // The generic lookup result is cast to ToolbarComponent on assignment, so a view of
            // another class under this id throws ClassCastException rather than breaking to the
            // message.
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(root, id);
            if (toolbarComponent == null) break missingId;
            id = R.id.date_layout_manual_weight;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(root, id);
            if (dateLayout == null) break missingId;
            id = R.id.date_edit_manual_weight;
            TextInputEditText dateEdit = ViewBindings.findChildViewById(root, id);
            if (dateEdit == null) break missingId;
            // The imperial and metric height views are both required; a layout that omits either
            // set makes bind throw.
            id = R.id.imperial_height_layout_manual_weight;
            LinearLayout imperialHeightLayout = ViewBindings.findChildViewById(root, id);
            if (imperialHeightLayout == null) break missingId;
            id = R.id.feet_layout_manual_weight;
            TextInputLayout feetLayout = ViewBindings.findChildViewById(root, id);
            if (feetLayout == null) break missingId;
            id = R.id.et_health_height_feet_information;
            TextInputEditText etHealthHeightFeetInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthHeightFeetInformation == null) break missingId;
            id = R.id.inches_layout_manual_weight;
            TextInputLayout inchesLayout = ViewBindings.findChildViewById(root, id);
            if (inchesLayout == null) break missingId;
            id = R.id.et_health_height_inches_information;
            TextInputEditText etHealthHeightInchesInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthHeightInchesInformation == null) break missingId;
            id = R.id.international_height_layout_manual_weight;
            TextInputLayout internationalHeightLayout = ViewBindings.findChildViewById(root, id);
            if (internationalHeightLayout == null) break missingId;
            id = R.id.et_height_internacional_information;
            TextInputEditText etHeightInternacionalInformation = ViewBindings.findChildViewById(root, id);
            if (etHeightInternacionalInformation == null) break missingId;
            // The weight pair comes between height and BMI in the search. This order is fixed by
            // the code, not by where the elements sit in the XML.
            id = R.id.weight_layout_manual_weight;
            TextInputLayout weightLayout = ViewBindings.findChildViewById(root, id);
            if (weightLayout == null) break missingId;
            id = R.id.et_health_weight_information;
            TextInputEditText etHealthWeightInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthWeightInformation == null) break missingId;
            id = R.id.imc_layout_manual_weight;
            TextInputLayout imcLayout = ViewBindings.findChildViewById(root, id);
            if (imcLayout == null) break missingId;
            // Example: if a layout lacks et_health_imc_information, the first thirteen lookups
            // succeed, the fourteenth breaks with id set to that id, and the remaining seven are
            // never searched.
            id = R.id.et_health_imc_information;
            TextInputEditText etHealthImcInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthImcInformation == null) break missingId;
            id = R.id.grease_layout_manual_weight;
            TextInputLayout greaseLayout = ViewBindings.findChildViewById(root, id);
            if (greaseLayout == null) break missingId;
            id = R.id.et_health_percentage_grease_information;
            TextInputEditText etHealthPercentageGreaseInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthPercentageGreaseInformation == null) break missingId;
            id = R.id.muscle_layout_manual_weight;
            TextInputLayout muscleLayout = ViewBindings.findChildViewById(root, id);
            if (muscleLayout == null) break missingId;
            id = R.id.et_health_muscle_mass_information;
            TextInputEditText etHealthMuscleMassInformation = ViewBindings.findChildViewById(root, id);
            if (etHealthMuscleMassInformation == null) break missingId;
            // The last three lookups cover the text, the save button and the loading frame; the
            // loading frame is found like any other child, not taken to be the root.
            id = R.id.tv_required_fields_manual_weight;
            TextView requiredFieldsText = ViewBindings.findChildViewById(root, id);
            if (requiredFieldsText == null) break missingId;
            id = R.id.btn_save_manual_weight;
            Button saveButton = ViewBindings.findChildViewById(root, id);
            if (saveButton == null) break missingId;
            id = R.id.loading_frame_manual_weight;
            FrameLayout loadingFrame = ViewBindings.findChildViewById(root, id);
            if (loadingFrame == null) break missingId;
            // The argument order must match the constructor exactly. The compiler catches type
            // mismatches but not two TextInputEditTexts swapped, which would bind the wrong field.
            return new ManualWeightBinding((FrameLayout) root, toolbarComponent, dateLayout, dateEdit, imperialHeightLayout, feetLayout, etHealthHeightFeetInformation, inchesLayout, etHealthHeightInchesInformation, internationalHeightLayout, etHeightInternacionalInformation, weightLayout, etHealthWeightInformation, imcLayout, etHealthImcInformation, greaseLayout, etHealthPercentageGreaseInformation, muscleLayout, etHealthMuscleMassInformation, requiredFieldsText, saveButton, loadingFrame);
        }
        // Reached only through a break. The message is the fixed prefix followed by the full
        // resource name of the missing id, looked up through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
