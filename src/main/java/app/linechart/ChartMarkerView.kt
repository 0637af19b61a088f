package app.linechart

import android.content.Context
import android.widget.TextView

import com.proyecto.fitnessone.R

import b7.b_2
import numbers.PriceFormatter
import g7.c_2
import y6.h_2
import z6.f_2

class ChartMarkerView(context: Context,private val unit :String) : h_2(context) {

    override fun b(e: f_2, highlight: b_2) {
        findViewById<TextView>(R.id.tv_marker_content).text =
            String.format("%s %s", PriceFormatter.format(PriceFormatter.round(e.a(),2)),unit).replace(" ", "")
        super.b(e, highlight)
    }

    // Centres the marker horizontally above the highlighted point
    override fun getOffset(): c_2 {
        // Shifting left by half the width and up by the full height puts the marker above the
        // point.
        return c_2(-(width / 2).toFloat(), -height.toFloat())
    }
}
