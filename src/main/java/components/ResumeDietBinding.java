package components;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the diet day's summary (layout component_resume_diet, included in fragment_diet). DietFragment looks its
 * views up itself and keeps only those the summary writes to.
 */
public final class ResumeDietBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView carbohydratesPercent;
    public final TextView greasePercent;
    public final TextView consumedKcal;
    public final TextView totalKcal;
    public final TextView proteinPercent;

    public ResumeDietBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView carbohydratesPercent,
                             TextView greasePercent, TextView consumedKcal, TextView totalKcal, TextView proteinPercent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.carbohydratesPercent = carbohydratesPercent;
        this.greasePercent = greasePercent;
        this.consumedKcal = consumedKcal;
        this.totalKcal = totalKcal;
        this.proteinPercent = proteinPercent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
