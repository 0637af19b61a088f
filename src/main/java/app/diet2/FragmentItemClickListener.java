/*
 * Stores the clicked list position in one of two forms and rechecks whether that form may be
 * submitted. For variant 0 the position becomes the diet form's workoutSchedule; for any other
 * variant it becomes the scale configuration's activity level index.
 */
package app.diet2;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final int variant;
    public final Fragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        if (this.variant == 0) {
            GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.fragment;
            int i2 = GenerateDietFragment.DEFAULT_INDEX;
            // The raw adapter position is stored, so it depends on the order of the dropdown
            // entries.
            generateDietFragment.workoutSchedule = i;
            generateDietFragment.validateForm();
        } else {
            BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.fragment;
            int i3 = BasculeConfigFragment.DEFAULT_VALUE;
            basculeConfigFragment.setActivityLevelIndex(i);
            basculeConfigFragment.updateAcceptButtonState();
        }
    }

    public FragmentItemClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
