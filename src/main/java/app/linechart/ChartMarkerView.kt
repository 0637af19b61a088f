/*
 * Marker shown over a highlighted chart point: it writes the point's y value, rounded to two
 * decimals and formatted, followed by the unit, then lets the base class refresh its layout.
 */
package app.linechart

import android.content.Context
import android.widget.TextView

import com.proyecto.fitnessone.R

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import numbers.PriceFormatter

class ChartMarkerView(context: Context,private val unit :String) : MarkerView(context, R.layout.chart_marker_view) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Removing every space joins value and unit, and also removes any spaces that the
        // formatter output or the unit itself contains.
        findViewById<TextView>(R.id.tv_marker_content)!!.text =
            String.format("%s %s", PriceFormatter.format(PriceFormatter.round(e.y.toDouble(),2)),unit).replace(" ", "")
        super.refreshContent(e, highlight)
    }

    // Centres the marker horizontally above the highlighted point
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
