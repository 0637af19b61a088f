/*
 * Binds the FitQuest screen layout. inflate builds the view tree and hands it to bind, which finds
 * the included summary block, the chart and the list by id and wraps them in one binding. The
 * summary's own views are bound through FitQuestSummaryBinding.bind, so a missing summary child
 * throws from there with that child's id.
 */
package healthtestbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.healthtest.graphs.LineChartExt;

/**
 * Binding of the FitQuest screen (fragment_fit_quest): the summary of the latest reading, the
 * chart and the list of readings.
 */
public final class FragmentFitQuestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FitQuestSummaryBinding summary;
    public final LineChartExt lineChartFitQuest;
    public final RecyclerView recyclerFitQuest;

    private FragmentFitQuestBinding(LinearLayout rootView, FitQuestSummaryBinding summary, LineChartExt lineChartFitQuest,
            RecyclerView recyclerFitQuest) {
        this.rootView = rootView;
        this.summary = summary;
        this.lineChartFitQuest = lineChartFitQuest;
        this.recyclerFitQuest = recyclerFitQuest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFitQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added by hand only when attachToParent is true, and that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fit_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFitQuestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include's id, fit_quest_summary, names the summary block's root. A layout
            // without that include throws here, before the chart or list is looked up.
            id = R.id.fit_quest_summary;
            View summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) break missingId;
            FitQuestSummaryBinding summaryBinding = FitQuestSummaryBinding.bind(summary);
            id = R.id.line_chart_fit_quest;
            LineChartExt lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) break missingId;
            id = R.id.recycler_fit_quest;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            // The layout's root must be a LinearLayout, or this cast throws.
            return new FragmentFitQuestBinding((LinearLayout) rootView, summaryBinding, lineChart, recycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
