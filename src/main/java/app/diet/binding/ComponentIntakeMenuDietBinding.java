/*
 * Holds the views of one diet meal row, so code that fills the row reaches each view through a
 * field instead of a lookup. The constructor only stores the references it is given, and getRoot
 * hands back the row's outer RelativeLayout, the view that a list places on screen.
 */
package app.diet.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of component_intake_menu_diet, one meal of the diet's day (IntakeMenuAdapter looks its
 * views up and builds it): title, name, kcal, validation switch and the details it unfolds.
 */
public final class ComponentIntakeMenuDietBinding implements ViewBinding {

    /**
     * Kept private, because ViewBinding exposes the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivDietItemIntakeArrow;

    @NonNull
    public final AppCompatImageView ivDietMenuItemIntakeStatus;

    @NonNull
    public final LinearLayout lyItemIntakeContent;

    @NonNull
    public final ProgressBar pbSync;

    @NonNull
    public final SwitchCompat switchIntakeMenuDietValidate;

    @NonNull
    public final AppCompatTextView tvDietItemIntakeKcal;

    @NonNull
    public final TextView tvDietMenuComponentTitle;

    @NonNull
    public final AppCompatTextView tvDietMenuItemIntakeName;

    @NonNull
    public final TextView tvDietMenuNote;

    public ComponentIntakeMenuDietBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivDietItemIntakeArrow,
            @NonNull AppCompatImageView ivDietMenuItemIntakeStatus,
            @NonNull LinearLayout lyItemIntakeContent, @NonNull ProgressBar pbSync,
            @NonNull SwitchCompat switchIntakeMenuDietValidate,
            @NonNull AppCompatTextView tvDietItemIntakeKcal, @NonNull TextView tvDietMenuComponentTitle,
            @NonNull AppCompatTextView tvDietMenuItemIntakeName, @NonNull TextView tvDietMenuNote) {
        this.rootView = rootView;
        this.ivDietItemIntakeArrow = ivDietItemIntakeArrow;
        this.ivDietMenuItemIntakeStatus = ivDietMenuItemIntakeStatus;
        this.lyItemIntakeContent = lyItemIntakeContent;
        this.pbSync = pbSync;
        this.switchIntakeMenuDietValidate = switchIntakeMenuDietValidate;
        this.tvDietItemIntakeKcal = tvDietItemIntakeKcal;
        this.tvDietMenuComponentTitle = tvDietMenuComponentTitle;
        this.tvDietMenuItemIntakeName = tvDietMenuItemIntakeName;
        this.tvDietMenuNote = tvDietMenuNote;
    }

    /**
     * Returns the same RelativeLayout that was passed to the constructor, never a new view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
