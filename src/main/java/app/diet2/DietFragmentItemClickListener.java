/*
 * Stores the clicked list position as the gender choice in one of two fragments: diet generation
 * when variant is 0, scale configuration for any other value. It then rechecks whether that form
 * may be submitted, so each new choice can enable or disable its button.
 */
package app.diet2;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

public final class DietFragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final int variant;
    public final Fragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.variant;
        if (i2 == 0) {
            GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.fragment;
            int i3 = GenerateDietFragment.DEFAULT_INDEX;
            // The raw adapter position is stored, so the order of the dropdown entries defines the
            // gender values.
            generateDietFragment.gender = i;
            generateDietFragment.validateForm();
        } else {
            BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.fragment;
            int i3 = BasculeConfigFragment.DEFAULT_VALUE;
            basculeConfigFragment.setGenderIndex(i);
            basculeConfigFragment.updateAcceptButtonState();
        }
    }

    public DietFragmentItemClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
