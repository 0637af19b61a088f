/*
 * Binds settings-related layouts through two root-capable fields, separatorLayout and rootView,
 * and which one holds the root depends on variant. bind wraps a single-selector row (variant 3,
 * root in rootView). inflateSettings builds generic_text_settings_layout with no parent (variant
 * 10, root in separatorLayout). getRoot dispatches on variant to the as... methods, each of which
 * casts either separatorLayout or rootView. If a binding's variant disagrees with where its root
 * is and what class it has, that cast throws ClassCastException. Missing ids end in a
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.LoginTermsBinding;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class SettingsLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    /**
     * Whatever its name says, this holds the root for variant 10 and a child LinearLayout for
     * variants 3, 8 and 12.
     */
    public final ViewGroup separatorLayout;
    /**
     * Holds the root for variants 3, 8 and 12 and the toolbar for variant 10.
     */
    public final Object rootView;
    public final Object selector;
    public final Object clicker;

    /**
     * Generic constructor; separatorLayout comes first, which is why inflateSettings puts its root
     * there.
     */
    public SettingsLayoutBinding(ViewGroup separatorLayout, Object rootView, Object selector, Object clicker, int variant) {
        this.variant = variant;
        this.separatorLayout = separatorLayout;
        this.rootView = rootView;
        this.selector = selector;
        this.clicker = clicker;
    }

    public static SettingsLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ly_separator;
            android.widget.LinearLayout separatorLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separatorLayout == null) {break missingId;}

            id = R.id.rb_single_selector;
            android.widget.RadioButton selector = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {break missingId;}

            id = R.id.single_selector_clicker;
            android.view.View clicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clicker == null) {break missingId;}
            // Resolves to the variant 3 overload: root in rootView, separator in separatorLayout,
            // radio button in selector and the clicker view in clicker.
            return new SettingsLayoutBinding((ConstraintLayout) rootView,separatorLayout,selector,clicker);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SettingsLayoutBinding inflateSettings(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and its layout_ attributes produce
        // no LayoutParams yet.
        View root = inflater.inflate(R.layout.generic_text_settings_layout, null, false);
        int id;
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = (ToolbarComponent) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {break missingId;}

            id = R.id.tv_settings_generic_text_message;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (message == null) {break missingId;}

            id = R.id.tv_settings_generic_text_title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title == null) {break missingId;}
            // Goes through the generic constructor: root in separatorLayout, toolbar in rootView,
            // message in selector and title in clicker. Variant 10 reaches the root through
            // asCoordinatorLayout.
            return new SettingsLayoutBinding((CoordinatorLayout) root, toolbar, message, title, 10);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Example: bind's variant 3 goes to asConstraintLayout, which reads rootView, and
        // inflateSettings' variant 10 goes to asCoordinatorLayout, which reads separatorLayout.
        // Variant 12 falls to the default asFrameLayout, which reads rootView.
        switch (variant) {
            case 0:
                return asLinearLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asLinearLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asFrameLayout();
            case 6:
                return asLinearLayout();
            case 7:
                return asCoordinatorLayout();
            case 8:
                return asConstraintLayout();
            case 9:
                return asConstraintLayout();
            case 10:
                return asCoordinatorLayout();
            case 11:
                return asCoordinatorLayout();
            default:
                return asFrameLayout();
        }
    }

    public final FrameLayout asFrameLayout() {
        // Only variant 5 reads separatorLayout; every other variant, including 12, casts rootView.
        switch (variant) {
            case 5:
                return (FrameLayout) separatorLayout;
            default:
                return (FrameLayout) rootView;
        }
    }

    public final LinearLayout asLinearLayout() {
        switch (variant) {
            case 0:
                return (LinearLayout) separatorLayout;
            case 2:
                return (LinearLayout) separatorLayout;
            default:
                return (LinearLayout) separatorLayout;
        }
    }

    /**
     * Variants 3 and 8 read rootView, where their constructors put the ConstraintLayout root;
     * every other variant reads separatorLayout.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) separatorLayout;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) separatorLayout;
            case 8:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) separatorLayout;
        }
    }

    public final CoordinatorLayout asCoordinatorLayout() {
        // Every branch reads separatorLayout, where the generic constructor puts inflateSettings'
        // root.
        switch (variant) {
            case 7:
                return (CoordinatorLayout) separatorLayout;
            case 10:
                return (CoordinatorLayout) separatorLayout;
            default:
                return (CoordinatorLayout) separatorLayout;
        }
    }

    /**
     * Variant 3, the single-selector row that bind builds.
     */
    public SettingsLayoutBinding(ConstraintLayout rootView, LinearLayout separatorLayout, RadioButton selector, View clicker) {
        variant = 3;
        this.rootView = rootView;
        this.separatorLayout = separatorLayout;
        this.selector = selector;
        this.clicker = clicker;
    }

    /**
     * Variant 12: FrameLayout root in rootView, a ConstraintLayout in selector, a LinearLayout in
     * separatorLayout and a TextView in clicker.
     */
    public SettingsLayoutBinding(FrameLayout rootView, ConstraintLayout selector, LinearLayout separatorLayout, TextView clicker) {
        variant = 12;
        this.rootView = rootView;
        this.selector = selector;
        this.separatorLayout = separatorLayout;
        this.clicker = clicker;
    }

    /**
     * Variant 8: clicker holds a nested LoginTermsBinding instead of a View, which its Object type
     * allows, and the ConstraintLayout root sits in rootView.
     */
    public SettingsLayoutBinding(ConstraintLayout rootView, Button selector, LoginTermsBinding clicker, LinearLayout separatorLayout) {
        variant = 8;
        this.rootView = rootView;
        this.selector = selector;
        this.clicker = clicker;
        this.separatorLayout = separatorLayout;
    }
}
