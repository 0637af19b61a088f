/*
 * Holds the views of a row of three text views under a ConstraintLayout root, inflated from
 * item_info_basic_data_test. The two-argument inflate inflates the layout without attaching it,
 * then finds each required child by ID in a fixed order and throws on the first one that is
 * missing. The three-argument inflate wraps it and can add the finished root to the parent.
 * Instances built by inflate carry variant 1, and the three getters at the end return the same
 * text views under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

public final class BasicDataTestBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView txtInfoBasicDataDate;
    @NonNull
    public final TextView txtInfoBasicDataUnit;
    @NonNull
    public final TextView txtInfoBasicDataValue;

    /**
     * Only stores the references it is given and does no lookup, so a caller that builds the
     * binding by hand picks the variant itself.
     */
    public BasicDataTestBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView txtInfoBasicDataDate,
                                @NonNull TextView txtInfoBasicDataUnit,
                                @NonNull TextView txtInfoBasicDataValue,
                                int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.txtInfoBasicDataDate = txtInfoBasicDataDate;
        this.txtInfoBasicDataUnit = txtInfoBasicDataUnit;
        this.txtInfoBasicDataValue = txtInfoBasicDataValue;
    }

    /**
     * As inflate(inflater, parent), adding the row to parent when attachToParent is set.
     */
    @NonNull
    public static BasicDataTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added here afterwards, so parent must be non-null
        // whenever attachToParent is true, or addView is called on null.
        BasicDataTestBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static BasicDataTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, a non-null parent only supplies layout params for the root, and
        // a null parent leaves the root without them.
        View root = inflater.inflate(R.layout.item_info_basic_data_test, parent, false);
        int id = R.id.tv_info_basic_data_date;
        // findChildViewById searches the descendants of root, and the cast assumes the layout
        // declares this ID on a TextView.
        TextView txtInfoBasicDataDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (txtInfoBasicDataDate == null) {
            // The message ends with the full resource name of the first ID not found, and the IDs
            // after it are never checked.
            throw missingId(root, id);
        }

        id = R.id.tv_info_basic_data_unit;
        TextView txtInfoBasicDataUnit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (txtInfoBasicDataUnit == null) {
            throw missingId(root, id);
        }

        id = R.id.tv_info_basic_data_value;
        TextView txtInfoBasicDataValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (txtInfoBasicDataValue == null) {
            throw missingId(root, id);
        }


        // Variant 1 is fixed here, and the cast assumes the layout's root is a ConstraintLayout.
        return new BasicDataTestBinding((ConstraintLayout) root, txtInfoBasicDataDate, txtInfoBasicDataUnit, txtInfoBasicDataValue, 1);
    }

    private static NullPointerException missingId(View root, int id) {
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, exposed with its ConstraintLayout type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    // A sent message's row (item_output_message, built by ChatMessageAdapter) under the names the adapter uses:
    // open-file button, date and message text.
    public TextView getBtnOutputMessageOpenFile() {
        return this.txtInfoBasicDataDate;
    }

    public TextView getTvOutputMessageDate() {
        return this.txtInfoBasicDataUnit;
    }

    public TextView getTvOutputMessageMessage() {
        return this.txtInfoBasicDataValue;
    }
}
