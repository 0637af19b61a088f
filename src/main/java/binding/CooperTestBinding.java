/*
 * Binds a health test chart header, keeping besides the views an int kind that records which
 * layout was inflated. The only factory, inflateFlexibility, inflates the flexibility layout,
 * optionally attaches it, looks up six required views in order and passes kind 2 to the public
 * constructor, which stores everything without checks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

/**
 * Binding of a health test's chart header (content_cooper_test, content_vo2_test,
 * content_rockport_test, content_flexibility_test): title, header buttons, chart, legend and the
 * no-data text. The chart and the legend text have one id per layout; {@code kind} tells which
 * layout it holds (0 Cooper, 1 VO2, 2 flexibility, 4 Rockport).
 */
public final class CooperTestBinding implements ViewBinding {

    /**
     * Fixed at construction; the constructor takes it as its last argument and trusts the caller
     * to match it to the views.
     */
    public final int kind;
    public final LinearLayout rootLayout;
    public final HeaderAssistant headerAssistant;
    public final LineChartExt lineChart;
    public final LinearLayout legendLayout;
    public final TextView noDataText;
    public final TextView titleText;
    public final TextView legendText;

    /**
     * Public, so code outside this class can build a binding from views it found itself, with any
     * kind value.
     */
    public CooperTestBinding(LinearLayout rootLayout, HeaderAssistant headerAssistant, LineChartExt lineChart,
            LinearLayout legendLayout, TextView noDataText, TextView titleText, TextView legendText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.headerAssistant = headerAssistant;
        this.lineChart = lineChart;
        this.legendLayout = legendLayout;
        this.noDataText = noDataText;
        this.titleText = titleText;
        this.legendText = legendText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the flexibility test's header (kind 2). */
    public static CooperTestBinding inflateFlexibility(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets the parent's layout params;
        // adding it is left to the next step.
        View root = inflater.inflate(R.layout.content_flexibility_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // Each id is assigned before its lookup so a break leaves id pointing at the view that
            // was missing.
            id = R.id.header_assistant;
            HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id);
            if (headerAssistant == null) {
                break missingId;
            }
            id = R.id.line_chart_flexibility_test;
            LineChartExt lineChart = ViewBindings.findChildViewById(root, id);
            if (lineChart == null) {
                break missingId;
            }
            id = R.id.ly_legend;
            LinearLayout legendLayout = ViewBindings.findChildViewById(root, id);
            if (legendLayout == null) {
                break missingId;
            }
            id = R.id.tv_health_test_not_data;
            TextView noDataText = ViewBindings.findChildViewById(root, id);
            if (noDataText == null) {
                break missingId;
            }
            id = R.id.tv_health_test_title;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_legend_flexibility_test;
            TextView legendText = ViewBindings.findChildViewById(root, id);
            if (legendText == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CooperTestBinding((LinearLayout) root, headerAssistant, lineChart, legendLayout, noDataText,
                    titleText, legendText, 2);
        }
        // With the first five views present and tv_legend_flexibility_test missing, for example,
        // the exception message ends with that view's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
