/*
 * Binds item_intake_menu_diet_nutritional_value, a ConstraintLayout row with one required text
 * view. inflate inflates the row with no parent, throws if the text view is missing, and tags the
 * result with variant 2. getRoot and getRootLayout return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntakeMenuNutritionalValueBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;

    public final ConstraintLayout rootView;

    /**
     * Typed as View even though inflate stores a TextView, so callers must cast it to set text.
     */
    public final View txtIntakeMenuNutritionalValue;

    public IntakeMenuNutritionalValueBinding(final ConstraintLayout rootView,
                                             final View txtIntakeMenuNutritionalValue, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.txtIntakeMenuNutritionalValue = txtIntakeMenuNutritionalValue;
    }

    public static IntakeMenuNutritionalValueBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and the caller attaches
        // it later.
        View root = inflater.inflate(R.layout.item_intake_menu_diet_nutritional_value, null, false);
        int id = R.id.tv_diet_intake_menu_nutritional_value;
        // findChildViewById is generic, so the TextView type is checked when the result is
        // assigned rather than by an explicit cast.
        TextView txtIntakeMenuNutritionalValue = ViewBindings.findChildViewById(root, id);

        if (txtIntakeMenuNutritionalValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Variant 2 is fixed for every row made by inflate.
        return new IntakeMenuNutritionalValueBinding((ConstraintLayout) root, txtIntakeMenuNutritionalValue, 2);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout for callers that need layout-specific
     * calls.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
