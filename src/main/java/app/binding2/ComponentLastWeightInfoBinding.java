/*
 * Holds direct references to the views of the component_last_weight_info layout, so callers can
 * set the last weighing's title, unit and value texts without repeated lookups. A binding comes
 * from inflate, which inflates the layout and hands the root to bind, or from bind alone on a view
 * that is already inflated. bind looks up every required child by ID and either returns a fully
 * populated binding or throws, so an instance never holds a null view. The constructor is private,
 * so these two factories are the only way in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code component_last_weight_info.xml}: the last weighing's values (weight, fat, muscle, BMI).
 */
public final class ComponentLastWeightInfoBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final TextView tvWeightTitle;
    public final TextView tvWeightUnit;
    public final TextView tvFatTitle;
    public final TextView tvFatValue;
    public final TextView tvFatUnit;
    public final TextView tvMuscleTitle;
    public final TextView tvMuscleValue;
    public final TextView tvMuscleUnit;
    public final TextView tvBmiValue;

    private ComponentLastWeightInfoBinding(LinearLayout linearLayout, TextView tvWeightTitle, TextView tvWeightUnit, TextView tvFatTitle, TextView tvFatValue, TextView tvFatUnit, TextView tvMuscleTitle, TextView tvMuscleValue, TextView tvMuscleUnit, TextView tvBmiValue) {
        this.linearLayout = linearLayout;
        this.tvWeightTitle = tvWeightTitle;
        this.tvWeightUnit = tvWeightUnit;
        this.tvFatTitle = tvFatTitle;
        this.tvFatValue = tvFatValue;
        this.tvFatUnit = tvFatUnit;
        this.tvMuscleTitle = tvMuscleTitle;
        this.tvMuscleValue = tvMuscleValue;
        this.tvMuscleUnit = tvMuscleUnit;
        this.tvBmiValue = tvBmiValue;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout;
    }

    /**
     * The layout is inflated against parent with attach set to false, so the root gets parent's
     * layout parameters, and it is then added by hand only when asked. Passing true with a null
     * parent fails at parent.addView.
     */
    public static ComponentLastWeightInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_last_weight_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentLastWeightInfoBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // missing view. For example, if tv_fat_value is absent, the four lookups before it succeed
        // and the message names tv_fat_value.
        int id;
        missingId: {
            id = R.id.tv_weight_title;
            TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }
            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightUnit == null) {
                break missingId;
            }
            id = R.id.tv_fat_title;
            TextView tvFatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFatTitle == null) {
                break missingId;
            }
            id = R.id.tv_fat_value;
            TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFatValue == null) {
                break missingId;
            }
            id = R.id.tv_fat_unit;
            TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFatUnit == null) {
                break missingId;
            }
            id = R.id.tv_muscle_title;
            TextView tvMuscleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscleTitle == null) {
                break missingId;
            }
            id = R.id.tv_muscle_value;
            TextView tvMuscleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscleValue == null) {
                break missingId;
            }
            id = R.id.tv_muscle_unit;
            TextView tvMuscleUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscleUnit == null) {
                break missingId;
            }
            id = R.id.tv_bmi_value;
            TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiValue == null) {
                break missingId;
            }
            // All nine lookups succeeded. The cast assumes the layout's root is a LinearLayout,
            // and any other root type throws ClassCastException here.
            return new ComponentLastWeightInfoBinding((LinearLayout) rootView, tvWeightTitle, tvWeightUnit, tvFatTitle, tvFatValue, tvFatUnit, tvMuscleTitle, tvMuscleValue, tvMuscleUnit, tvBmiValue);
        }
        // Reached only through a break. The failing ID's resource name becomes the exception
        // message, so only the first absent view in lookup order is reported and later ones are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
