/*
 * Observes LiveData values for the diet screen, with the action chosen by variant. For variant 0
 * the value itself is ignored: any emission navigates to the LOPD screen with the generateDiet
 * flag set to false. For any other variant the value must be a Diet, which is shown as a summary.
 */
package app.diet2;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.diet.Diet;
import com.zalnerix.diet.ui.fragments.DietFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DietObserver implements Observer {
    public final int variant;
    public final DietFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        if (this.variant == 0) {
            DietFragment dietFragment = this.fragment;
            int i = DietFragment.STABILITY;
            // Despite its name, commonBinding holds the NavController used for the navigation.
            NavController navController = dietFragment.commonBinding;
            NavDestination destination = navController.getCurrentDestination();
            // Only navigate when the current destination offers the LOPD action
            if (destination != null && destination.getAction(R.id.action_dietFragment_to_diet_lopd_fragment) != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("generateDiet", false);
                navController.navigate(R.id.action_dietFragment_to_diet_lopd_fragment, bundle, null);
            }
        } else {
            DietFragment dietFragment = this.fragment;
            // A non-Diet value fails this cast with ClassCastException; a null value passes it.
            Diet diet = (Diet) obj;
            int i = DietFragment.STABILITY;
            dietFragment.showDietSummary(diet);
        }
    }

    public DietObserver(DietFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
