/*
 * Holds typed references to the strength test chart card's views, so callers need no lookups of
 * their own. inflate builds the view tree from the layout and hands it to bind. bind looks up each
 * required child by id in a fixed order, and either returns the binding or throws naming the first
 * id it could not find. The root itself is stored as the LinearLayout that getRoot returns.
 */
package contentbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

/**
 * Binding of the strength test's chart card (content_strength_test): header buttons, title, one tab
 * per muscle group, the chart with its weight legend, and the no-data text.
 */
public final class StrengthTestBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final HeaderAssistant headerAssistant;
    public final TextView title;
    public final TabLayout tabLayoutTabsFragment;
    public final LinearLayout layoutGraph;
    public final LineChartExt lineChartStrengthInfo;
    public final TextView tvLegendWeight;
    public final TextView tvHealthTestNotData;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every child view is present; none of these fields is null.
     */
    private StrengthTestBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TextView title,
            TabLayout tabLayoutTabsFragment, LinearLayout layoutGraph, LineChartExt lineChartStrengthInfo,
            TextView tvLegendWeight, TextView tvHealthTestNotData) {
        this.rootView = rootView;
        this.headerAssistant = headerAssistant;
        this.title = title;
        this.tabLayoutTabsFragment = tabLayoutTabsFragment;
        this.layoutGraph = layoutGraph;
        this.lineChartStrengthInfo = lineChartStrengthInfo;
        this.tvLegendWeight = tvLegendWeight;
        this.tvHealthTestNotData = tvHealthTestNotData;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated against parent but not attached by the inflater, so it still takes
     * parent's layout parameters. It is added by hand only when attachToParent is true, and that
     * case needs a non-null parent.
     */
    public static StrengthTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_strength_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StrengthTestBinding bind(View root) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Each lookup sets id first and leaves the block at the first null, so later views are not
        // searched. For example, if the header is found but tv_health_test_title is not, id holds
        // that title id when the error is built.
        missingId: {
            id = R.id.header_assistant;
            HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id);
            if (headerAssistant == null) {
                break missingId;
            }
            id = R.id.tv_health_test_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tab_layout_tabs_fragment;
            TabLayout tabLayoutTabsFragment = ViewBindings.findChildViewById(root, id);
            if (tabLayoutTabsFragment == null) {
                break missingId;
            }
            id = R.id.layout_graph;
            LinearLayout layoutGraph = ViewBindings.findChildViewById(root, id);
            if (layoutGraph == null) {
                break missingId;
            }
            id = R.id.line_chart_strength_info;
            LineChartExt lineChartStrengthInfo = ViewBindings.findChildViewById(root, id);
            if (lineChartStrengthInfo == null) {
                break missingId;
            }
            id = R.id.tv_legend_weight;
            TextView tvLegendWeight = ViewBindings.findChildViewById(root, id);
            if (tvLegendWeight == null) {
                break missingId;
            }
            id = R.id.tv_health_test_not_data;
            TextView tvHealthTestNotData = ViewBindings.findChildViewById(root, id);
            if (tvHealthTestNotData == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of another type fails here with a
            // ClassCastException rather than with the missing-view error.
            return new StrengthTestBinding((LinearLayout) root, headerAssistant, title, tabLayoutTabsFragment,
                    layoutGraph, lineChartStrengthInfo, tvLegendWeight, tvHealthTestNotData);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view that is absent from the layout.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
