/*
 * Ties the summary block's inflated views to typed fields. bind takes the block's root, looks up
 * its four text views by id and builds the binding, or it throws an exception naming the first id
 * it could not find. The root must be a LinearLayout, because bind casts it.
 * FragmentFitQuestBinding calls bind on the included block's root.
 */
package healthtestbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the FitQuest screen's summary block (layout_fit_quest_summary, included as
 * fit_quest_summary): the latest reading's weight, muscle, fat and water.
 */
public final class FitQuestSummaryBinding implements ViewBinding {
    /**
     * The block's root as it was passed to bind; getRoot returns this same view.
     */
    public final LinearLayout rootView;
    public final TextView tvWeight;
    public final TextView tvMuscle;
    public final TextView tvFat;
    public final TextView tvWater;

    private FitQuestSummaryBinding(LinearLayout rootView, TextView tvWeight, TextView tvMuscle, TextView tvFat,
            TextView tvWater) {
        this.rootView = rootView;
        this.tvWeight = tvWeight;
        this.tvMuscle = tvMuscle;
        this.tvFat = tvFat;
        this.tvWater = tvWater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FitQuestSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break out of this block leaves id on the
        // missing view and the throw below names it. Lookups run in the order weight, muscle, fat,
        // water, and the first null stops the rest.
        missingId: {
            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) break missingId;
            id = R.id.tv_muscle;
            TextView tvMuscle = ViewBindings.findChildViewById(rootView, id);
            if (tvMuscle == null) break missingId;
            id = R.id.tv_fat;
            TextView tvFat = ViewBindings.findChildViewById(rootView, id);
            if (tvFat == null) break missingId;
            id = R.id.tv_water;
            TextView tvWater = ViewBindings.findChildViewById(rootView, id);
            if (tvWater == null) break missingId;
            return new FitQuestSummaryBinding((LinearLayout) rootView, tvWeight, tvMuscle, tvFat, tvWater);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
