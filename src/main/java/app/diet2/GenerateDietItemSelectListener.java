/*
 * Records the clicked dropdown position as the diet form's fitness goal and revalidates the form,
 * so each choice can change whether it can be submitted.
 */
package app.diet2;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

public final class GenerateDietItemSelectListener implements AdapterView.OnItemClickListener {
    public final GenerateDietFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        GenerateDietFragment generateDietFragment = this.fragment;
        int i2 = GenerateDietFragment.DEFAULT_INDEX;
        // The position is stored raw, so its meaning follows the order of the dropdown entries.
        generateDietFragment.fitnessGoal = i;
        generateDietFragment.validateForm();
    }

    public GenerateDietItemSelectListener(GenerateDietFragment generateDietFragment) {
        this.fragment = generateDietFragment;
    }
}
