/*
 * Inflates the blood pressure test header and binds its views in one call: inflate creates the
 * layout, optionally attaches it, then looks up eight required views and returns a binding only
 * when all are found, otherwise it throws. The four average views are grouped into a nested Graph
 * object, so callers reach them as graphView.systolicValue and so on.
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
 * Binding of the blood pressure test's header (content_blood_pressure_test): title, header buttons,
 * the averages block ({@link Graph}), the chart and the no-data text.
 */
public final class BloodPressureHeaderBinding implements ViewBinding {

    /** The averages block: systolic, diastolic and pulse averages. */
    public static final class Graph {
        public final LinearLayout leftBloodPressure;
        public final TextView systolicValue;
        public final TextView diastolicValue;
        public final TextView pulseValue;

        /**
         * Package-private, so only classes in this package, such as inflate below, create a Graph.
         */
        Graph(LinearLayout leftBloodPressure, TextView systolicValue, TextView diastolicValue, TextView pulseValue) {
            this.leftBloodPressure = leftBloodPressure;
            this.systolicValue = systolicValue;
            this.diastolicValue = diastolicValue;
            this.pulseValue = pulseValue;
        }
    }

    public final LinearLayout rootView;
    public final HeaderAssistant headerAssistant;
    public final TextView titleView;
    public final Graph graphView;
    public final LineChartExt chartView;
    public final TextView noDataView;

    private BloodPressureHeaderBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TextView titleView,
            Graph graphView, LineChartExt chartView, TextView noDataView) {
        this.rootView = rootView;
        this.headerAssistant = headerAssistant;
        this.titleView = titleView;
        this.graphView = graphView;
        this.chartView = chartView;
        this.noDataView = noDataView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BloodPressureHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent; the attach step is done separately just below. A null parent leaves the root
        // without those params.
        View root = inflater.inflate(R.layout.content_blood_pressure_test, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null. The view is added before any
            // lookup, so a missing child still leaves the root attached when the exception is
            // thrown.
            parent.addView(root);
        }
        int id;
        missingId: {
            // id is set before each lookup so that, after a break out of the labelled block, it
            // names the view that was not found.
            id = R.id.header_assistant;
            HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id);
            if (headerAssistant == null) {
                break missingId;
            }
            id = R.id.tv_health_test_title;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.left_blood_pressure;
            LinearLayout leftBloodPressure = ViewBindings.findChildViewById(root, id);
            if (leftBloodPressure == null) {
                break missingId;
            }
            id = R.id.tv_systolic_value;
            TextView systolicValue = ViewBindings.findChildViewById(root, id);
            if (systolicValue == null) {
                break missingId;
            }
            id = R.id.tv_diastolic_value;
            TextView diastolicValue = ViewBindings.findChildViewById(root, id);
            if (diastolicValue == null) {
                break missingId;
            }
            id = R.id.tv_pulse_value;
            TextView pulseValue = ViewBindings.findChildViewById(root, id);
            if (pulseValue == null) {
                break missingId;
            }
            id = R.id.line_chart_blood_pressure;
            LineChartExt chartView = ViewBindings.findChildViewById(root, id);
            if (chartView == null) {
                break missingId;
            }
            id = R.id.tv_health_test_not_data;
            TextView noDataView = ViewBindings.findChildViewById(root, id);
            if (noDataView == null) {
                break missingId;
            }
            // Needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new BloodPressureHeaderBinding((LinearLayout) root, headerAssistant, titleView,
                    new Graph(leftBloodPressure, systolicValue, diastolicValue, pulseValue), chartView, noDataView);
        }
        // For example, if every view before the chart is found but line_chart_blood_pressure is
        // missing, id still holds that id and the message names it in
        // "package:id/line_chart_blood_pressure" form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
